/*
 * Runs the login screen: it checks that the ID and password fields are filled, sends them through
 * GetJsonTask, and on a status-100 reply stores the credentials and login flags in the "pref_date"
 * preferences and sets a WebView session cookie. A successful login then starts getPrepareProfile,
 * which saves area and station data and calls firstCheck. Each request is started from the
 * previous request's callback, so the three run strictly in order. onCreate also calls firstCheck
 * directly unless the "mail_unauthorize" flag is set. Every request shows and hides the shared
 * progress bar, and any JSON parsing failure becomes an error dialog.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import androidx.core.app.ActivityCompat
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.pelvelia.databinding.ActivityLoginBinding
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    // Firebase解析用
    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * 起動
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView adds content, otherwise
        // requestFeature throws, so this call sits between super.onCreate and the inflate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // バインディング
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 通知権限をユーザーに確認
        ActivityCompat.requestPermissions(this, arrayOf("android.permission.POST_NOTIFICATIONS"), 111)
        supportActionBar?.hide()
        // 新規登録画面へレイアウト遷移させる
        binding.newRegist.setOnClickListener { v: View? ->
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            startActivity(intent)
        }
        // ログインボタンを押下
        binding.login.setOnClickListener { v: View? -> login() }
        // パスワードを忘れた時の処理
        binding.forgetPassword.setOnClickListener { v: View? ->
            val intent = Intent(applicationContext, ForgetPasswordActivity::class.java)
            startActivity(intent)
        }
        // IDを忘れた時の処理
        binding.forgetId.setOnClickListener { v: View? ->
            val intent = Intent(applicationContext, ForgetIdActivity::class.java)
            startActivity(intent)
        }
        // login() and getPrepareProfile() write to this same "pref_date" file, so flags set here
        // and there are read from one place.
        val preferences = getSharedPreferences("pref_date", MODE_PRIVATE)
        val editor = preferences.edit()

        //バージョンアップ確認フラグを確認済みにする
        editor.putString("versionup_confirm_display_flg", "1")
        editor.apply()
        // A stored true flag skips the startup check; a successful login removes the flag, so
        // later launches run firstCheck again.
        if (preferences.getBoolean("mail_unauthorize", false)) {
            return
        }
        // Runs without any user input; when the flag above blocks it, firstCheck is only reached
        // after both login and the profile fetch succeed.
        firstCheck()
    }

    // ログインボタン押下
    private fun login() {
        // 空欄チェック。空だったらアラートを表示する
        if (binding.loginId.text.toString() == "") {
            showDialog("ID入力エラー", getString(R.string.txt_err_not_empty_key, "ID"))
                .create().show()
            return
        }
        if (binding.loginPassword.text.toString() == "") {
            showDialog("パスワード入力エラー", getString(R.string.txt_err_not_empty_key, "パスワード"))
                .create().show()
            return
        }

        // ログイン情報を送信
        val requestData = HashMap<String, String>()
        requestData["staff_cd"] = binding.loginId.text.toString()
        requestData["web_password"] = binding.loginPassword.text.toString()
        // ポップアップクルクル表示
        binding.progressBar.visibility = View.VISIBLE
        // The callback hides the progress bar before parsing, so the bar is hidden on every
        // outcome, including parse failures.
        val task = GetJsonTask(this, this) { result: String? ->
            binding.progressBar.visibility = View.GONE
            try {
                val jsonObject = JSONObject(result)
                // A status of 100 is success. A status of 610 shows the server text from
                // message_list.error. Any other status, such as 200, shows the fixed retry
                // message. A missing "status" key throws JSONException and goes to the catch
                // block.
                when (jsonObject.getInt("status")) {
                    100 -> {
                        // ログイン成功

                        // IDをFireBaseに送信
                        val staffCode = binding.loginId.text.toString()
                        firebaseAnalytics.setUserId(staffCode)
                        // IDとパスワードを保存
                        val preferences = getSharedPreferences("pref_date", MODE_PRIVATE)
                        val editor = preferences.edit()
                        editor.putString("staff_cd", staffCode)
                        editor.putString(
                            "password",
                            binding.loginPassword.text.toString()
                        )
                        // A missing "url" key throws before apply, so none of these edits are
                        // saved, although setUserId has already run.
                        editor.putString("login_url", jsonObject.getString("url"))
                        editor.putString("register_status", "4")
                        editor.putString("is_login", "1")
                        editor.putString(
                            "startup",
                            "1"
                        )
                        editor.putString("versionup_confirm_display_flg", "1")
                        editor.remove("mail_unauthorize")    //メール未認証フラグを削除
                        editor.apply()
                        // セッションCookieのセット
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        // Builds "name=id; path=/;". For example, session_name "sid" and
                        // session_id "abc" give "sid=abc; path=/;". If either key is missing, the
                        // preferences are already applied, but no cookie is set and the profile
                        // fetch never starts.
                        cookieManager.setCookie(
                            "https://jobsite.example/",
                            jsonObject.getString("session_name") + "=" +
                                    jsonObject.getString("session_id") + "; path=/;"
                        )
                        cookieManager.flush()
                        // The profile fetch starts only here, so it always follows a stored login.
                        getPrepareProfile()
                    }
                    610 -> showDialog(
                        getString(R.string.title_login_error),
                        jsonObject.getJSONObject("message_list")
                            .getString("error")
                    ).create().show()
                    else ->
                        showDialog(
                            getString(R.string.title_login_error),
                            "ログインに失敗しました。\nIDとパスワードをご確認の上、再度お試しください。"
                        ).create().show()
                }
            } catch (error: JSONException) {
                showDialog(
                    getString(R.string.title_data_acquisition_error),
                    "ログインに失敗しました。\nしばらくたってからお試しください。"
                ).create().show()
                error.printStackTrace()
            }
        }
        // Each tap builds a new task, hands it the request map, and only then executes it.
        task.setLogin(requestData)
        task.execute()
    }

    /**
     * 基本情報取得
     */
    private fun getPrepareProfile() {
        // ポップアップクルクル表示
        binding.progressBar.visibility = View.VISIBLE
        val task = GetJsonTask(this, this) { result: String? ->
            binding.progressBar.visibility = View.GONE
            try {
                val jsonObject = JSONObject(result)
                // Only status 100 saves data and continues; any other status falls through to the
                // failure dialog below.
                if (jsonObject.getInt("status") == 100) {
                    val preferences = getSharedPreferences("pref_date", MODE_PRIVATE)
                    val editor = preferences.edit()
                    // br_cd is stored as an int under "area_cd", so readers must use getInt; both
                    // values come from the nested "data" object.
                    editor.putInt(
                        "area_cd",
                        jsonObject.getJSONObject("data").getInt("br_cd")
                    )
                    editor.putString(
                        "station_name",
                        jsonObject.getJSONObject("data").getString(
                            "station_name_mobile"
                        )
                    )
                    editor.apply()
                    firstCheck()
                    // Leaves only the lambda, skipping the failure dialog below.
                    return@GetJsonTask
                }
                showDialog(
                    getString(R.string.title_login_error),
                    "ログインに失敗しました。\nIDとパスワードをご確認の上、再度お試しください。"
                ).create().show()
            } catch (error: JSONException) {
                showDialog(
                    getString(R.string.title_data_acquisition_error),
                    "ログインに失敗しました。\nしばらくたってからお試しください。"
                ).create().show()
                error.printStackTrace()
            }
        }
        task.prepareProfile()
        task.execute()
    }

    /**
     * 初回チェックを実行する
     */
    private fun firstCheck() {
        // No callback is passed, so nothing in this activity reacts to the reply; setFirstCheck
        // receives this activity and true before execute.
        val task = GetJsonTask(this, this, null)
        task.setFirstCheck(this, true)
        task.execute()
    }
}
