/*
 * Response holding a status, messages keyed by string, and a list of QaContent entries.
 */
package jp.co.pelvelia.task.response.faq

/**
 *  FAQ質問項目取得
 */
class FaqContentList {
    /**
     * 返却結果
     */
    var status: Int = 0

    /**
     * メッセージ
     */
    var message_list: Map<String, String>? = null

    @JvmField
    var data_list: List<QaContent>? = null

}
