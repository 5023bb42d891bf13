/*
 * Response model for a transfer breakdown: a nullable list of entries, each holding tok_cd,
 * tok_name and an amount.
 */
package jp.co.pelvelia.task.response.transfer

import jp.co.pelvelia.task.response.BaseJsonResponse

class TransferBreakdownResponse : BaseJsonResponse() {

    var data_list: List<TransferBreakdownData>? = null

    class TransferBreakdownData {
        var tok_cd: String? = null
        var tok_name: String? = null
        var kyu_total_kingaku: Int? = null  // 給与金額（実給与＋交通費）
    }
}
