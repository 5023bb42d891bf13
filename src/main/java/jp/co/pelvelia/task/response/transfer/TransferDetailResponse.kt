package jp.co.pelvelia.task.response.transfer

import jp.co.pelvelia.task.response.BaseJsonResponse

class TransferDetailResponse : BaseJsonResponse() {

    var data_list: List<TransferDetailData>? = null

    /**
     * Amounts are nullable Ints, so null (absent) is distinct from 0.
     */
    class TransferDetailData {
        var koutu_kbn:              String? = null      // 交通費支給区分	String(1)
        var tok_name:               String? = null      // 勤務先名	String(50)
        var kinmu_day:              String? = null      // 実働日	String(8)
        var kinmu_day_d:            String? = null      // 実働日（画面済）	String(32)
        var kihon_total:            Int?    = null      // 基本給計（単価×時間+残業代）	Int
        var tuu_kingaku:            Int?    = null      // 通勤手当	Int
        var sin_kingaku:            Int?    = null      // 深夜手当	Int
        var gensen_kingaku:         Int?    = null      // 源泉徴収	Int
        var koutu_kingaku:          Int?    = null      // 交通費	Int
        var kyu_total_kingaku:      Int?    = null      // 支給合計金額	Int
        var koutu_kingaku_return:   Int?    = null      // 返金額	Int
        var jikyu_kingaku:          Int?    = null      // 実給與額	Int
        /**
         * Times and dates stay as the server's fixed-width strings and need parsing before any
         * arithmetic or comparison.
         */
        var start_time:             String? = null      // 勤務開始	String(4)
        var end_time:               String? = null      // 勤務終了	String(4)
        var tuu_time:               String? = null      // 通常時間	String(5)
        var tuu_zan_time:           String? = null      // 通常残業時間	String(5)
        var break_tuu_time:         String? = null      // 休憩時間	String(5)
        var sin_time:               String? = null      // 深夜時間	String(5)
        var sin_zan_time:           String? = null      // 深夜残業時間	String(5)
        var break_sin_time:         String? = null      // 深夜休憩時間	String(5)
        var tuu_zan_kingaku:        Int?    = null      // 残業金額	Int
        var sin_zan_kingaku:        Int?    = null      // 深夜残業金額	Int
    }
}
