/*
 * Carries a status that defaults to 0, a message map, and a nullable list of code and title
 * entries whose elements may themselves be null.
 */
package jp.co.pelvelia.task.response.inquiry

class InquiryContentCodeList {
    var status = 0
    var data_list: List<InquiryContentCode?>?=null
    var message_list: Map<String, String?>? = null

    class InquiryContentCode {
        @JvmField
        var contact_title_cd = 0
        @JvmField
        var contact_title: String?=null
    }
}
