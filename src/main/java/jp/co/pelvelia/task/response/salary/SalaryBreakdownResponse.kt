/*
 * Uses Gson's SerializedName to map snake_case JSON keys to camelCase properties. It gives
 * BaseJsonResponse a midoku_num string and a list of entries.
 */
package jp.co.pelvelia.task.response.salary

import com.google.gson.annotations.SerializedName

import jp.co.pelvelia.task.response.BaseJsonResponse

class SalaryBreakdownResponse : BaseJsonResponse() {

    @SerializedName("midoku_num")
    var midokuNum: String? = null
    @SerializedName("data_list")
    var dataList: List<SalaryBreakdownData>? = null

    class SalaryBreakdownData {
        @SerializedName("kyu_total_kingaku")
        var kyuTotalKingaku: Int? = null
        @SerializedName("kinmu_day")
        var kinmuDay: String? = null
        @SerializedName("kinmu_day_d")
        var kinmuDayD: String? = null
        @SerializedName("tok_name")
        var tokName: String? = null
        @SerializedName("syoukai_no")
        var syoukaiNo: String? = null
    }

}
