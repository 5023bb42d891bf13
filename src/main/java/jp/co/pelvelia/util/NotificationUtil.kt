/*
 * Schedules exact wake-up alarms that broadcast to AlarmReceiver and cancels them again. A JSON
 * map of pending alarms is kept in the "pref_date" preferences under "notifRequestCode", keyed by
 * request code. scheduleAlarm first saves the map entry and then sets the alarm. cancelAlarm
 * cancels the PendingIntent for each derived request code and drops its entry through
 * removeRequestCode. The request code is both the map key and the PendingIntent request code, so
 * both sides must use the same value.
 */
package jp.co.pelvelia.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.pelvelia.AlarmReceiver

object NotificationUtil {

    /**
     * 通知予約メソッド.
     *
     * @param context コンテキスト
     */
    fun scheduleAlarm(
        context: Context,
        triggerTimeMillis: Long,
        requestCode: Int,
        title: String,
        message: String
    ) {
        // Past trigger times are dropped without storing or scheduling anything.
        if (triggerTimeMillis < System.currentTimeMillis()) return

        val prefNotif = context.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val notifRequestCodeJsonString = prefNotif.getString("notifRequestCode", null)

        val notifMapType = object : TypeToken<MutableMap<Int, RequestCode>>() {}.type
        // A missing preference gives a null string, Gson returns null for it, and the map starts
        // empty.
        val notifRequestCodeMap =
            Gson().fromJson<MutableMap<Int, RequestCode>>(notifRequestCodeJsonString, notifMapType)
                ?: mutableMapOf()

        val requestCodeData = RequestCode(requestCode, title, message, triggerTimeMillis)
        // Scheduling with an existing code replaces that code's stored entry.
        notifRequestCodeMap[requestCode] = requestCodeData

        val notifEditor = prefNotif.edit()
        notifEditor.putString("notifRequestCode", Gson().toJson(notifRequestCodeMap))
        notifEditor.apply()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("requestCode", requestCode)

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the new extras, so rescheduling
        // a code replaces its alarm rather than adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // RTC_WAKEUP uses wall-clock milliseconds, the same clock as the check above, and the
        // alarm fires even in idle mode.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerTimeMillis,
            pendingIntent
        )
    }

    fun removeRequestCode(context: Context, requestCode: Int) {
        val prefNotif = context.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // Without a stored map there is nothing to remove.
        val jsonString = prefNotif.getString("notifRequestCode", null) ?: return

        val mapType = object : TypeToken<MutableMap<Int, RequestCode>>() {}.type
        val notifRequestCodeMap =
            Gson().fromJson<MutableMap<Int, RequestCode>>(jsonString, mapType) ?: return

        // Preferences are rewritten only when the code was present.
        if (notifRequestCodeMap.containsKey(requestCode)) {
            notifRequestCodeMap.remove(requestCode)

            val editor = prefNotif.edit()
            editor.putString("notifRequestCode", Gson().toJson(notifRequestCodeMap))
            editor.apply()
        }
    }

    /**
     * 通知を予約解除するメソッド.
     *
     * @param context コンテキスト
     */
    fun cancelAlarm(context: Context, jobNotificationId: Int) {

        // alarmManagerを取得
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // 求人通知IDに+1、+2したリクエストコードを解除対象とする
        val requestCodeList: List<Int> = listOf(jobNotificationId + 1, jobNotificationId + 2)

        // For example, jobNotificationId 100 targets codes 101 and 102. FLAG_NO_CREATE returns an
        // existing match or null. Intent matching ignores extras, so this bare intent matches one
        // built by scheduleAlarm.
        requestCodeList.forEach { requestCode ->
            Intent(context, AlarmReceiver::class.java).let { intent ->
                // PendingIntentのインスタンスを取得
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                )?.let {
                    // キャンセル処理
                    alarmManager.cancel(it)
                    // Cancelling the PendingIntent too makes later FLAG_NO_CREATE lookups for this
                    // code return null.
                    it.cancel()
                }
                // This runs even when no PendingIntent was found, so stale map entries are still
                // cleared.
                removeRequestCode(context, requestCode)
            }
        }
    }
}
