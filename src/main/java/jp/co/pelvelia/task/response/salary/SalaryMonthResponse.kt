/*
 * Adds to BaseJsonResponse a midoku_num string and a list of entries, mapped by Gson's
 * SerializedName. Each entry has year and month strings.
 */
package jp.co.pelvelia.task.response.salary

import com.google.gson.annotations.SerializedName

import jp.co.pelvelia.task.response.BaseJsonResponse

class SalaryMonthResponse : BaseJsonResponse() {

    @SerializedName("midoku_num")
    var midokuNum: String? = null
    @SerializedName("data_list")
    var dataList: List<SalaryMonthData>? = null

    class SalaryMonthData {
        /**
         * kingaku is the only Int. year, month and cnt arrive as strings, so callers must parse
         * them before doing arithmetic or sorting.
         */
        @SerializedName("kingaku")
        var kingaku: Int? = null
        @SerializedName("year")
        var year: String? = null
        @SerializedName("month")
        var month: String? = null
        @SerializedName("cnt")
        var cnt: String? = null
    }

}
