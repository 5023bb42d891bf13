/*
 * Maps one detail object through Gson's SerializedName, so each camelCase property reads the
 * snake_case key named in its annotation. The class adds midoku_num and data to BaseJsonResponse.
 * Fields named with kingaku, plus kihonTotal and shiharaiKbn, are Int?, while the times and days
 * are String?. Each property stays null when its key is absent.
 */
package jp.co.pelvelia.task.response.salary

import com.google.gson.annotations.SerializedName

import jp.co.pelvelia.task.response.BaseJsonResponse

class SalaryDetailResponse : BaseJsonResponse() {

    @SerializedName("midoku_num")
    var midokuNum: String? = null
    @SerializedName("data")
    var data: SalaryDetailData? = null

    class SalaryDetailData {
        /**
         * Renaming a property does not change parsing as long as the annotation string is kept,
         * because the annotation, not the Kotlin name, chooses the key.
         */
        @SerializedName("sin_kingaku")
        var sinKingaku: Int? = null
        @SerializedName("tuu_kingaku")
        var tuuKingaku: Int? = null
        @SerializedName("kyu_total_kingaku")
        var kyuTotalKingaku: Int? = null
        @SerializedName("koutu_kingaku")
        var koutuKingaku: Int? = null
        @SerializedName("gensen_kingaku")
        var gensenKingaku: Int? = null
        @SerializedName("jikyu_kingaku")
        var jikyuKingaku: Int? = null
        @SerializedName("tok_name")
        var tokName: String? = null
        @SerializedName("genba_name")
        var genbaName: String? = null
        @SerializedName("kinmu_day")
        var kinmuDay: String? = null
        @SerializedName("kinmu_day_d")
        var kinmuDayD: String? = null
        @SerializedName("sagyonaiyou")
        var sagyonaiyou: String? = null
        @SerializedName("start_time")
        var startTime: String? = null
        @SerializedName("end_time")
        var endTime: String? = null
        /**
         * mStartTime and mEndTime read the keys with the m_ prefix, which are separate from
         * start_time and end_time above.
         */
        @SerializedName("m_start_time")
        var mStartTime: String? = null
        @SerializedName("m_end_time")
        var mEndTime: String? = null
        @SerializedName("sin_time")
        var sinTime: String? = null
        @SerializedName("tuu_time")
        var tuuTime: String? = null
        @SerializedName("sin_zan_time")
        var sinZanTime: String? = null
        @SerializedName("tuu_zan_time")
        var tuuZanTime: String? = null
        @SerializedName("sin_zan_kingaku")
        var sinZanKingaku: Int? = null
        @SerializedName("tuu_zan_kingaku")
        var tuuZanKingaku: Int? = null
        /**
         * kihonTotal is read as given. No field here is computed from the others, so any total is
         * whatever the JSON holds.
         */
        @SerializedName("kihon_total")
        var kihonTotal: Int? = null
        /**
         * shiharaiKbn is an Int and shiharaiKbnName is a String. They come from separate keys, and
         * neither is derived from the other.
         */
        @SerializedName("shiharai_kbn")
        var shiharaiKbn: Int? = null
        @SerializedName("shiharai_day")
        var shiharaiDay: String? = null
        @SerializedName("shiharai_kbn_name")
        var shiharaiKbnName: String? = null
        @SerializedName("break_sin_time")
        var breakSinTime: String? = null
        @SerializedName("break_tuu_time")
        var breakTuuTime: String? = null
        @SerializedName("break_time_memo")
        var breakTimeMemo: String? = null
    }
}
