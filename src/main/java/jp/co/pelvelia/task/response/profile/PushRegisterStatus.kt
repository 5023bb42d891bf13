/*
 * Holds a status that defaults to 0, a message map named messege_list, and nullable data with
 * push_tuuti_kbn.
 */
package jp.co.pelvelia.task.response.profile

class PushRegisterStatus {
    var status = 0
    var messege_list: Map<String, String?>? = null
    var data: StatusData? = null

    class StatusData {
        var push_tuuti_kbn: String? = null
    }
}
