/*
 * Response model holding one TransferConfirmData record of bank and account string fields plus
 * welpay_kingaku; absent JSON values stay null.
 */
package jp.co.pelvelia.task.response.transfer

import jp.co.pelvelia.task.response.BaseJsonResponse

class TransferConfirmResponse : BaseJsonResponse() {

    var data: TransferConfirmData? = null

    class TransferConfirmData {
        var kouza_henkou_flg: String? = null
        var bank_name: String? = null
        var bank_br_name: String? = null
        var kouza_syu_cd: String? = null
        var kouza_ban: String? = null
        var staff_kana: String? = null
        var welpay_kingaku: Int? = null
    }

}
