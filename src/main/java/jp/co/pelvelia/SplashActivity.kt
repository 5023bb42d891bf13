/*
 * Runs at launch: it clears Glide's image caches, fetches the Firebase push token and stores it,
 * and then picks the first screen. Routing reads the saved "pref_date" preferences (staff_cd,
 * is_login, register_status, mail_unauthorize). Users who registered but have not verified their
 * mail go through a server status check that fills mailNinsyoFlg. If the app was opened from the
 * registration mail link, the saved credentials are used to log in directly. mailAuthorizeCheck
 * can run twice in one launch, once before routing and once inside it, and each run overwrites
 * mailNinsyoFlg.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.webkit.CookieManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Objects

class SplashActivity : BaseActivity() {
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * Holds 0 until a status check returns 100, which copies mail_ninsyo_flg into it. A missing
     * key counts as 0.
     */
    private var mailNinsyoFlg = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        supportActionBar?.hide()

        // clearMemory runs on the main thread here, while clearDiskCache is handed to a background
        // AsyncTask because Glide does not allow clearing the disk cache on the main thread.
        val glide = Glide.get(this);
        glide.clearMemory();
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                glide.clearDiskCache();
                return null;
            }
        }.execute();

        // Store the push token, then continue to the next screen
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // If the token fetch fails, nothing is stored and the status check is skipped,
                    // so routing runs with mailNinsyoFlg still 0.
                    transIntent()
                    return@addOnCompleteListener
                }
                val token = task.result
                val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                val editor = pref.edit()
                editor.putString("token", token)
                editor.apply()

                // The status check runs first so that mailNinsyoFlg is already set when
                // transIntent reads it.
                mailAuthorizeCheck {
                    transIntent()
                }
                return@addOnCompleteListener
            }
    }

    /**
     * Picks the first screen from the saved login and registration state.
     */
    private fun transIntent() {
        // Worked example: staff_cd "A1", is_login "0" and register_status "1" lead to the mail
        // branch. Any other register_status with is_login "0" goes to MainActivity. An empty
        // staff_cd always goes to LoginActivity.
        val intent: Intent
        val preferences = getSharedPreferences("pref_date", MODE_PRIVATE)
        val staffCd = preferences.getString("staff_cd", "")
        val registerStatus = preferences.getString("register_status", "")
        val isLogin = preferences.getString("is_login", "0")
        if (staffCd != "") {
            if (isLogin == "1") {
                val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                val editor = pref.edit()
                // Both flags are written only on the logged-in path, just before MainActivity
                // starts.
                editor.putString("startup", "1")
                editor.putString("versionup_confirm_display_flg", "1")
                editor.apply()
                intent = Intent(applicationContext, MainActivity::class.java)
            } else {
                val dataiIntent = getIntent()
                if (registerStatus == "1") {
                    val mailUnauthorize = preferences.getBoolean("mail_unauthorize", false)
                    // Launched from the confirmation mail link: log in directly
                    if (mailUnauthorize && LaunchKind.CONFIRM_EMAIL.isMatchLaunchKind(dataiIntent)) {
                        loginOnMailAuthorized()
                        return
                    }
                    mailAuthorizeCheck {
                        // TutorialActivity opens only when the server reports mail_ninsyo_flg 1
                        // and the device still has mail_unauthorize true; every other combination
                        // opens LoginActivity.
                        val nextIntent = if (mailNinsyoFlg == 1 && mailUnauthorize) {
                            Intent(applicationContext, TutorialActivity::class.java)
                        } else {
                            Intent(applicationContext, LoginActivity::class.java)
                        }
                        startActivity(nextIntent)
                        finish()
                    }
                    // The return stops the shared startActivity at the end, because this branch
                    // starts its screen from the callback.
                    return
                } else {
                    intent = Intent(applicationContext, MainActivity::class.java)
                }
            }
        } else {
            intent = Intent(applicationContext, LoginActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Logs in with the saved credentials after the mail address was confirmed.
     */
    private fun loginOnMailAuthorized() {
        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
        val staffCd = pref.getString("staff_cd", "")
        val webPassword = pref.getString("password", "")
        // Sends the stored staff_cd and password. Either may be empty if it was never saved.
        val params: HashMap<String, String?> =
            HashMap()
        params["staff_cd"] = staffCd
        params["web_password"] = webPassword
        val activity = this
        val task =
            GetJsonTask(this, this) { result: String? ->
                try {
                    val obj = JSONObject(result!!)
                    // Only status 100 is treated as success; any other status shows the login
                    // error dialog and leaves the user on this screen.
                    if (obj.getInt("status") == 100) {
                        firebaseAnalytics.setUserId(staffCd);
                        val pref = activity.getSharedPreferences("pref_date", MODE_PRIVATE)
                        val editor = pref.edit()
                        editor.putString("staff_cd", staffCd)
                        editor.putString("password", webPassword)
                        editor.putString("login_url", obj.getString("url"))
                        // Removing mail_unauthorize means later launches no longer take the
                        // mail-link shortcut.
                        editor.remove("mail_unauthorize")
                        editor.apply()
                        // Hand the session over to the WebView
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        cookieManager.setCookie(
                            "https://jobsite.example/",
                            obj.getString("session_name") + "=" + obj.getString("session_id") + "; path=/;"
                        )
                        cookieManager.flush()
                        // A first_help_kbn of 0 sends the user to the tutorial; any other value
                        // hands routing to firstCheck.
                        val firstFlg = obj.getInt("first_help_kbn") == 0
                        if (firstFlg) {
                            startActivity(
                                Intent(
                                    activity.applicationContext,
                                    TutorialActivity::class.java
                                )
                            )
                            activity.finish()
                        } else {
                            firstCheck()
                        }
                    } else {
                        errorLogin()
                    }
                } catch (e: JSONException) {
                    showDialog(
                        "データ取得エラー",
                        "ログインに失敗しました。\nしばらくたってからお試しください。"
                    )
                        .create().show()
                    e.printStackTrace()
                }
            }
        task.setLogin(params)
        task.execute()
    }

    private fun firstCheck() {
        val activity = this
        // No callback is passed, so what happens after the check is left to the task set up by
        // setFirstCheck.
        val task = GetJsonTask(activity, activity, null)
        task.setFirstCheck(activity, true)
        task.execute()
    }

    private fun errorLogin() {
        showDialog(
            "ログインエラー",
            "ログインに失敗しました。\nIDとパスワードをご確認の上、再度お試しください。"
        )
            .create().show()
    }


    /**
     * Reads the mail verification flag from the status check; onComplete runs in every case.
     */
    private fun mailAuthorizeCheck(onComplete: (() -> Unit)? = null) {
        val activity = this
        // Outcomes: status 100 updates mailNinsyoFlg; 310 and 510 show an unavailability dialog;
        // any other status is ignored.
        val task = GetJsonTask(this, this) { result: String? ->
            try {
                val obj = JSONObject(result!!)
                when (obj.getInt("status")) {
                    100 -> {
                        val dataObj = obj.getJSONObject("data")
                        this.mailNinsyoFlg =
                            if (dataObj.has("mail_ninsyo_flg")) dataObj.getInt("mail_ninsyo_flg")
                            else 0

                    }
                    310, 510 -> {
                        activity.showDialog(
                            "エラー",
                            "ただいまアプリを使用できません。少し時間をおいて起動してください。"
                        ).create()
                            .show()
                    }
                    else -> {
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                // The finally block makes onComplete run after any status and after a JSON parse
                // failure, so startup always moves on once a response arrives.
                if (onComplete != null) {
                    onComplete()
                }
            }
        }
        task.setStatusCheckWithCallback()
        task.execute()
    }

    private enum class LaunchKind(private val condition: Condition) {
        CONFIRM_EMAIL(object : Condition {
            override fun check(intent: Intent?): Boolean {
                val data = intent!!.data
                Objects.nonNull(data)
                val mailconfirmUri = "pelvelia-app://register"
                // The match is an exact string comparison with the full data URI, so a query
                // string or a trailing slash makes it fail. A null intent throws at the non-null
                // assertion above.
                return mailconfirmUri == (if (data != null) intent.data.toString() else null)
            }
        }),
        DEFAULT(object : Condition {
            override fun check(intent: Intent?): Boolean {
                return true
            }
        });

        fun isMatchLaunchKind(intent: Intent?): Boolean {
            return condition.check(intent)
        }

        internal interface Condition {
            fun check(intent: Intent?): Boolean
        }
    }
}
