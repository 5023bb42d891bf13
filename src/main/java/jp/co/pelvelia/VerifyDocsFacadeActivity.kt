/*
 * Serves as the hub for registering identity images. Three containers open the face, ID-document
 * and bank-account screens. The ID and bank ones first clear that kind's stored photo keys and
 * flag. On each resume and activity result, it reads the saved image strings from "pref_date" and
 * switches on a check mark for each one present. Once the face, ID-front and bank-front strings
 * are all non-empty, it opens the completion screen in a cleared task. The skip link runs the same
 * profile fetch as the completion screen and goes straight to MainActivity.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window

import jp.co.pelvelia.databinding.ActivityIdentificationDocsFacadeBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.PhotoKbn

import org.json.JSONException
import org.json.JSONObject

class VerifyDocsFacadeActivity: BaseActivity() {
    /**
     * Set in onCreate, which always runs before the onResume that reads it through
     * checkImageRegisterCondition.
     */
    private lateinit var binding: ActivityIdentificationDocsFacadeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityIdentificationDocsFacadeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The progress bar starts hidden.
        binding.progressBar.visibility = View.GONE
        binding.header.back.visibility = View.GONE
        binding.header.backDummy.visibility = View.GONE
        binding.header.txtHeader.setText("本人確認画像登録")


        val activity = this
        binding.header.back.setOnClickListener {
            activity.finish()
        }

        binding.faceContainer.setOnClickListener {
            val intent = Intent(applicationContext, VerifyFaceActivity::class.java)
            activity.startActivity(intent)
        }

        // Both click listeners below share this one editor. Each click queues its removals and
        // then applies them.
        val pref: SharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        binding.driverContainer.setOnClickListener {
            editor.remove("photo_id_fore")
            editor.remove("photo_id_back")
            editor.remove("id_active_flg")
            editor.apply()
            val intent = Intent(applicationContext, VerifyIdDocsActivity::class.java)
            activity.startActivity(intent)
        }

        binding.bankAccountContainer.setOnClickListener {
            editor.remove("photo_bank_fore")
            editor.remove("photo_bank_back")
            editor.remove("active_flg")
            editor.apply()
            val intent = Intent(applicationContext, VerifyBankDocsActivity::class.java)
            activity.startActivity(intent)
        }
        // Skip does not depend on any image being registered.
        binding.txtSkip.setOnClickListener {
            getPre()
        }
    }

    /**
     * Runs on every return from a capture screen, so the check marks and the jump to completion
     * follow the latest saved strings.
     */
    override fun onResume() {
        checkImageRegisterCondition()

        super.onResume()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        checkImageRegisterCondition()

    }

    /**
     * プロフィールと登録状況の取得
     */
    private fun getPre(){
        val activity = this
        // Status 100 stores the profile values and starts MainActivity in a cleared task, then
        // finishes this screen. Other statuses and JSON errors change nothing.
        val task: GetJsonTask = GetJsonTask(this, this, TaskCallback { param ->
            try {
                val dataArray = JSONObject(param)
                if (dataArray.getInt("status") == 100) {
                    val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                    val editor = pref.edit()

                    editor.putInt("area_cd", dataArray.getJSONObject("data").getInt("br_cd"))
                    editor.putString("station_name", dataArray.getJSONObject("data").getString("station_name_mobile"))
                    editor.putString("register_status","4")
                    editor.putString("is_login", "1")
                    editor.remove("mail_unauthorize")
                    editor.apply()


                    val intent = Intent(application, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            } catch (err: JSONException) {
                err.printStackTrace()
            }
        })
        task.prepareProfile()
        task.execute()
    }

    /**
     * 画像登録チェック 顔画像、免許証・保険証、銀行口座その他
     */
    private fun checkImageRegisterCondition() {
        // Absent keys fall back to the given default, so the !! checks below do not throw for keys
        // that were never saved.
        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
        val faceImageStr = pref.getString(PHOTO_FACE_1, "")
        val idImageStr = pref.getString(PHOTO_ID_1, "")
        val idImageBackStr = pref.getString(PHOTO_ID_2, "")
        val bankImageStr = pref.getString(PHOTO_BANK_1, "")
        val bankImageBackStr = pref.getString(PHOTO_BANK_1, "")
        // The marks are only switched on here. A string that becomes empty later does not turn its
        // mark back off in this method.
        if (faceImageStr!!.isNotEmpty()) {
            binding.checkFace.background = getDrawable(R.drawable.oval_check_on)
        }

        if (idImageStr!!.isNotEmpty()) {
            binding.checkDriver.background = getDrawable(R.drawable.oval_check_on)
        }

        if (bankImageStr!!.isNotEmpty()) {
            binding.checkBankAccount.background = getDrawable(R.drawable.oval_check_on)
        }

        // All three guards must pass before the completion screen opens. For example, with face
        // and ID saved but bank empty, the method returns at the bank check and the screen stays.
        if (faceImageStr == null || faceImageStr.isEmpty()) {
            return
        }
        if (idImageStr == null || idImageStr.isEmpty()) {
            return
        }
        if (bankImageStr == null || bankImageStr.isEmpty()) {
            return
        }
        // The complete screen starts a new task, and this screen goes with the old one.
        val intent = Intent(this, VerifyDocsCompleteActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Builds a task prepared for a photo request of the given kind and mode. The task is not
     * started here.
     */
    private fun generateCheckTask(photoKbn: PhotoKbn, photoMode: Int, callback: TaskCallback): PrivateGetJsonTask {
        val task = PrivateGetJsonTask(this, this, callback)
        task.preparePhotoGet(photoKbn, photoMode)
        return task
    }

    /**
     * A GetJsonTask with an extra mutable success flag that starts as false.
     */
    private class PrivateGetJsonTask(activity: BaseActivity, context: Context, callback: TaskCallback): GetJsonTask(activity, context, callback) {
        var success = false
    }

    companion object {
        /**
         * Preference keys that checkImageRegisterCondition reads the saved image strings from.
         */
        const val PHOTO_FACE_1 = "SAVE_FACE_1"
        const val PHOTO_BANK_1 = "SAVE_BANK_1"
        const val PHOTO_BANK_2 = "SAVE_BANK_2"
        const val PHOTO_ID_1 = "SAVE_ID_1"
        const val PHOTO_ID_2 = "SAVE_ID_2"
    }
}
