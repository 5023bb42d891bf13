/*
 * Handles a first-time password change: two password fields are checked on the device, then sent
 * to the server through GetJsonTask. A response whose status is 100 stores the new password in the
 * "pref_date" preferences and moves on to MainActivity. Every other outcome shows an error dialog
 * and leaves the user on this screen.
 */
package jp.co.pelvelia

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.co.pelvelia.databinding.ActivityFirstChangePasswordBinding
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

@Deprecated("2025年現在呼び出し元無し")
class FirstChangePasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityFirstChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFirstChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val act = this

        // 決定
        binding.send.setOnClickListener { v: View? ->
            val imm = act.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard before any result dialog is shown.
            imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            val pwd1 = binding.passwordConf1.text.toString()
            val pwd2 = binding.passwordConf2.text.toString()

            // An empty first field is reported before an empty confirmation field. For example, ""
            // and "a" give the password error, "a" and "" give the confirmation error, and "a" and
            // "b" give the mismatch error. Comparisons are exact, with no trimming.
            if (pwd1 == "" || pwd2 == "") {
                if (pwd1 == "") {
                    binding.let {
                        act.showDialog(
                            "パスワード入力エラー",
                            "パスワードを入力して下さい"
                        ).create().show()
                    }
                } else {
                    binding.let {
                        act.showDialog(
                            "パスワード(確認用)入力エラー",
                            "パスワード(確認用)を入力して下さい"
                        ).create().show()
                    }
                }
            } else if (pwd1 != pwd2) {
                binding.let {
                    act.showDialog(
                        "パスワード入力エラー",
                        "パスワードとパスワード確認用には同じパスワードを入力してください"
                    ).create().show()
                }
            } else {
                // Both entries are sent, under the keys pass1 and pass2.
                val passList: MutableMap<String, String> = HashMap()
                passList.put("pass1", pwd1)
                passList.put("pass2", pwd2)

                val task = GetJsonTask(this, this) {
                    try {
                        val json = JSONObject(it)
                        val status = json.getInt("status")
                        // Status 100 is the only success path. Any other status, malformed JSON or
                        // a missing status field shows the same failure dialog.
                        if (status == 100) {
                            val pref: SharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
                            // apply writes the password to preferences in the background without
                            // blocking the callback.
                            pref.edit().putString("password", pwd1).apply()
                            binding.let {
                                act.showDialog(
                                    "初回パスワード変更",
                                    "パスワードの変更が完了しました"
                                ).setPositiveButton("OK") { _, _ ->
                                    this@FirstChangePasswordActivity.startActivity(Intent(
                                        this@FirstChangePasswordActivity.applicationContext,
                                        MainActivity::class.java
                                    ))
                                    this@FirstChangePasswordActivity.finish()
                                }.create().show()
                            }
                        } else {
                            binding.let {
                                act.showDialog(
                                    "初回パスワード変更エラー",
                                    "初回パスワード変更に失敗しました。\n入力したパスワードをご確認の上、再度お試しください。"
                                ).create().show()
                            }
                        }
                    } catch (e: JSONException) {
                        binding.let {
                            act.showDialog(
                                "初回パスワード変更エラー",
                                "初回パスワード変更に失敗しました。\n入力したパスワードをご確認の上、再度お試しください。"
                            ).create().show()
                        }
                        e.printStackTrace()
                    }
                }
                // The password map is handed to the task before execute sends the request.
                task.setFirstPass(passList)
                task.execute()
            }
        }
    }

    /**
     * Returns false for every key without passing it to the superclass handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // バックキー無効
        return false
    }
}
