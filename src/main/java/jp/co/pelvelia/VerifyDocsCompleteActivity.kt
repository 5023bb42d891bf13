/*
 * Shows the screen reached once the identity images are registered. Its only button fetches the
 * profile with a GetJsonTask. When the response status is 100, the callback stores the area code,
 * station name, registration status and login flag in the "pref_date" preferences. It then opens
 * MainActivity as the root of a fresh task.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import jp.co.pelvelia.databinding.ActivityVerifyCompleteBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback

import org.json.JSONException
import org.json.JSONObject

/**
 * 本人確認書類登録完了画面
 */
class VerifyDocsCompleteActivity: BaseActivity() {
    private lateinit var binding: ActivityVerifyCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature has to run before setContentView, which Android rejects otherwise.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityVerifyCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.txtHeader.setText("本人確認画像登録完了")
        // The back button and its placeholder are both hidden, so the header has no way back.
        binding.header.back.setVisibility(View.GONE)
        binding.header.backDummy.visibility = View.GONE

        val activity = this
        binding.toRegisterWorkDay.setOnClickListener {
            // The callback gets the raw response text once the task started below finishes.
            val task: GetJsonTask = GetJsonTask(activity, activity, TaskCallback { param ->
                try {
                    val dataArray = JSONObject(param)
                    // Only status 100 acts. Any other status, or a JSON error caught below, leaves
                    // the preferences unchanged and keeps this screen open.
                    if (dataArray.getInt("status") == 100) {
                        val pref = activity.getSharedPreferences("pref_date", MODE_PRIVATE)
                        val editor = pref.edit()

                        editor.putInt("area_cd", dataArray.getJSONObject("data").getInt("br_cd"))
                        editor.putString("station_name", dataArray.getJSONObject("data").getString("station_name_mobile"))
                        editor.putString("register_status","4")
                        editor.putString("is_login", "1")
                        editor.remove("mail_unauthorize")
                        // apply updates the in-memory preferences at once, so MainActivity reads
                        // the new values even before the disk write ends.
                        editor.apply()

                        val intent =
                            Intent(activity.application, MainActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so back from MainActivity cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.finish()
                        activity.startActivity(intent)
                    }
                } catch (err: JSONException) {
                    err.printStackTrace()
                }
            })
            // The task is prepared first and then started.
            task.prepareProfile()
            task.execute()
        }
    }
}
