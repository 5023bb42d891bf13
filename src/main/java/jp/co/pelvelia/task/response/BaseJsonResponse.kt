package jp.co.pelvelia.task.response

/**
 * Common part of the API answers read with Gson. status arrives as a number and is kept as text.
 */
open class BaseJsonResponse {
    var status: String? = null

    var message_list: MessageList? = null

    class MessageList {
        var error: String? = null
    }
}
