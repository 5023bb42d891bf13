/*
 * One scheduled alarm, serialized to JSON by NotificationUtil.
 */
package jp.co.pelvelia.util

data class RequestCode(
    var requestCode: Int,
    var title: String,
    var message: String,
    var triggerTimeMillis: Long
)
