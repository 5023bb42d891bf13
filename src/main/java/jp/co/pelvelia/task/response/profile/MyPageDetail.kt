/*
 * Extends BaseJsonResponse with one nullable data object. Every field of that object is a nullable
 * String, including penalty_pt_now and welpay_zandaka, so callers must null-check them.
 */
package jp.co.pelvelia.task.response.profile

import jp.co.pelvelia.task.response.BaseJsonResponse

class MyPageDetail : BaseJsonResponse() {
    var data: MyPageData? = null



    class MyPageData{
        var staff_name:String?=null
        var staff_kana:String?=null
        var photo_filename:String?=null
        var penalty_pt_now:String?=null
        var welpay_zandaka:String?=null
        var keitai_mail:String?=null
    }
}
