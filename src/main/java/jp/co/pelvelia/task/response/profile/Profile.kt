/*
 * Holds a status that defaults to 0, a message map and one nullable data object whose fields are
 * all nullable strings.
 */
package jp.co.pelvelia.task.response.profile

class Profile {
    var status = 0
    /**
     * The name messege_list is used as it stands. Renaming it changes the key that any name-based
     * mapping looks for.
     */
    var messege_list: Map<String, String?>? = null
    var data: ProfileData?=null


    /**
     * Every field is a nullable String, including those named with cd, kbn, flg and ck suffixes
     * and birth_day_d. Callers must convert and null-check these values themselves.
     */
    class ProfileData {
        var staff_name: String? = null
        var tel: String? = null
        var seibetu_cd: String? = null
        var zip: String? = null
        var addr1: String? = null
        var addr2: String? = null
        var station_name_mobile: String? = null
        var zairyu_cd: String? = null
        var syokugyo_cd: String? = null
        var keitai_mail: String? = null
        var staff_kana: String? = null
        var birth_day: String? = null
        var birth_day_d: String? = null
        var approval_ck: String? = null
        var kouza_henkou_flg: String? = null
        var bank_br_name: String? = null
        var br_name: String? = null
        var kouza_syu_cd: String? = null
        var kouza_ban: String? = null
        var photo_skip1_kbn: String? = null
        var photo_skip2_kbn: String? = null
        var photo_skip3_kbn: String? = null
        var syoukai_match_mail: String? = null
        var push_tuuti_kbn: String? = null
        var bank_name: String?=null
        var bank_cd: String?=null
        var bank_br_cd: String?=null
    }
}
