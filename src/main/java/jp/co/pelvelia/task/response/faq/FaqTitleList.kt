/*
 * Response holding a status, string-keyed messages, and a list of QaTitle entries.
 */
package jp.co.pelvelia.task.response.faq

/**
 * FAQタイトル項目取得
 */
class FaqTitleList {

    /**
     * 返却結果
     */
    var status: Int = 0

    /**
     * メッセージ
     */
    var message_list: Map<String, String>? = null

    var data_list: List<QaTitle>? = null

}
