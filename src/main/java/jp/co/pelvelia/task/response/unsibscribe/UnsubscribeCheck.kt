/*
 * Holds the parsed answer: a numeric status and optional data with chk and zandaka numbers.
 */
package jp.co.pelvelia.task.response.unsibscribe

/**
 * Answer of prepareSubscribeCheck / prepareUnsubscribe.
 */
class UnsubscribeCheck {
    var status = 0
    var data: CheckData? = null

    class CheckData {
        var chk: Int? = null
        var zandaka: Int? = null
    }
}
