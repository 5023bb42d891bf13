/*
 * Starts the Play services SMS User Consent request and, once it succeeds, listens for the
 * retriever broadcast. The receiver forwards either the consent dialog Intent or a timeout to the
 * caller's callbacks. The receiver stays registered until stopListening unregisters it.
 * parseOneTimeCode separately pulls a six-digit code out of message text.
 */
package jp.co.pelvelia.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

/**
 * SMSユーザー同意（User Consent API）のヘルパークラス
 */
class SmsConsentHelper(private val context: Context) {

    /**
     * A non-null value means a receiver is registered. It blocks double registration and is what
     * stopListening unregisters.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * SMSユーザー同意の取得を開始します。
     *
     * 成功するとBroadcastReceiver経由で同意ダイアログのIntentがコールバックされます。
     */
    fun startSmsUserConsent(
        onConsentIntentReady: (Intent) -> Unit,
        onSmsReceived: (String) -> Unit,
        onTimeout: () -> Unit = {}
    ) {
        val client = SmsRetriever.getClient(context)
        // A null sender number lets messages from any sender be offered.
        val task = client.startSmsUserConsent(null)

        // The receiver is registered only after the request succeeds; on failure nothing is
        // registered and no callback runs.
        task.addOnSuccessListener {
            // リスナーの登録に成功
            registerBroadcastReceiver(onConsentIntentReady, onSmsReceived, onTimeout)
        }.addOnFailureListener {
            // 失敗時は何もしない
        }
    }

    private fun registerBroadcastReceiver(
        onConsentIntentReady: (Intent) -> Unit,
        onSmsReceived: (String) -> Unit,
        onTimeout: () -> Unit
    ) {
        // A second start while a receiver is registered keeps the first receiver and its
        // callbacks.
        if (broadcastReceiver != null) return

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    // The safe cast yields null for a missing or mistyped status, and then no
                    // branch runs.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

                    // Status codes other than success and timeout are ignored.
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // 同意ダイアログのIntentを取得
                            val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            if (consentIntent != null) {
                                onConsentIntentReady(consentIntent)
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            onTimeout()
                        }
                    }
                }
            }
        }

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The broadcast comes from Play services, so the receiver is exported. SEND_PERMISSION
        // limits delivery to senders holding that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                broadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // ContextCompat applies the same permission and export flag on older API levels.
            ContextCompat.registerReceiver(context, broadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        }
    }

    fun stopListening() {
        broadcastReceiver?.let {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, and that is swallowed here.
                context.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // 既に解除されている場合
            }
            // Clearing the field lets a later start register again.
            broadcastReceiver = null
        }
    }

    companion object {
        /**
         * SMSメッセージ本文から6桁のワンタイムコードを抽出します。
         */
        fun parseOneTimeCode(message: String): String? {
            // find takes the first run of six digits, so "code 482913" gives "482913" and
            // "12345678" gives "123456"; no such run gives null.
            val pattern = Pattern.compile("(\\d{6})")
            val matcher = pattern.matcher(message)
            return if (matcher.find()) {
                matcher.group(1)
            } else {
                null
            }
        }
    }
}
