/*
 * Extends BaseJsonResponse with a single data object and a list of entries. Both carry
 * penalty_pt_now, and elements of the list may be null.
 */
package jp.co.pelvelia.task.response.profile

import jp.co.pelvelia.task.response.BaseJsonResponse

class PenaltyHistoryList : BaseJsonResponse() {
    var data: Data? = null
    var data_list: List<DataList?>? = null


    class Data {
        var penalty_pt_now: String? = null
    }

    class DataList {
        /**
         * All four fields are nullable strings, so callers parse and null-check them.
         */
        var crease_kbn: String? = null
        var penalty_pt: String? = null
        var penalty_pt_now: String? = null
        var view_text: String? = null
    }
}
