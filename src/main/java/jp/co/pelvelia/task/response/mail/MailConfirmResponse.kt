/*
 * Holds a status that defaults to 0, a nullable message map and a nullable ninsyo_key string.
 */
package jp.co.pelvelia.task.response.mail

class MailConfirmResponse {
    var status = 0
    var message_list: Map<String, String?>? = null
    var ninsyo_key: String? = null
}
