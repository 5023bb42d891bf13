/*
 * One FAQ title: a code and a name, both plain Java fields.
 */
package jp.co.pelvelia.task.response.faq

class QaTitle {
    /**
     * FAQタイトルコード
     */
    @JvmField
    var qa_title_cd: String? = null

    /**
     * FAQタイトル名
     */
    @JvmField
    var qa_title: String? = null
}
