/*
 * Shows a scheduled alarm as a notification and then clears its booking. onReceive reads the
 * title, message and request code from the intent extras and makes sure the channel exists. It
 * then builds a notification that reopens the app when tapped and posts it only while
 * notifications are enabled. Finally it removes the request code from the list kept by
 * NotificationUtil. The request code serves both as the PendingIntent request code and as the
 * notification id.
 */
package jp.co.pelvelia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import jp.co.pelvelia.util.NotificationUtil

/**
 * NotificationUtil.scheduleAlarm で予約した通知（おしごと開始前）を表示する
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val title = intent.getStringExtra("title") ?: ""
        val message = intent.getStringExtra("message") ?: ""
        // A missing extra gives 0, so every alarm without one shares notification id 0 and each
        // replaces the one before it.
        val requestCode = intent.getIntExtra("requestCode", 0)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is harmless, so this runs on each broadcast.
            // Below O there are no channels, and the builder's priority applies instead.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "おしごと通知", NotificationManager.IMPORTANCE_HIGH)
            )
        }

        // Tapping the notification starts the app from its launcher screen
        val tapIntent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code keeps the PendingIntents of different alarms apart. FLAG_UPDATE_CURRENT
        // refreshes an existing one that has the same code.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Without the notification permission nothing is shown, and the alarm still counts as fired
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            manager.notify(requestCode, notification)
        }

        // 通知済みの予約を一覧から削除
        NotificationUtil.removeRequestCode(context, requestCode)
    }

    companion object {
        /**
         * The same id names the channel created above and the builder's target, so both must stay
         * in step.
         */
        const val CHANNEL_ID = "job_notification"
    }
}
