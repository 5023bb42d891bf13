/*
 * Offers a second route to withdrawal. doUnsubscribe sends a check request, and only a reply with
 * status 100 and data.chk equal to 1 leads to the withdrawal request through a second GetJsonTask.
 * On success it removes staff_cd and password from the "pref_date" preferences and opens
 * LoginActivity with CLEAR_TOP; every other outcome shows a dialog and keeps this screen open. The
 * back arrow and giveUpUnsubscribe both just finish the activity.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import com.google.gson.Gson
import java.util.Objects
import jp.co.pelvelia.databinding.ActivityUnsubscribeFailedBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.unsibscribe.UnsubscribeCheck

class UnsubscribeFailedActivity : BaseActivity() {

    private lateinit var binding: ActivityUnsubscribeFailedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityUnsubscribeFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.setVisibility(View.GONE)
        binding.header.txtHeader.setText("退会をご希望の方")

        val activity = this

        //戻る
        binding.header.back.setOnClickListener{
            activity.finish()
        }
        //退会しない
        binding.giveUpUnsubscribe.setOnClickListener{
            activity.finish()
        }
        //本当に退会する
        binding.doUnsubscribe.setOnClickListener{
            binding.progressBar.setVisibility(View.VISIBLE)
            // 退会可能か判定
            val getjsonTask = GetJsonTask(activity, activity) {
                try {
                    // The reply is read only through Gson. A null result, missing data, a status
                    // other than 100 or a chk other than 1 each lead to the
                    // R.string.unsubscribe_failed dialog, so {"status":100,"data":{"chk":0}} is
                    // refused here.
                    val unsubscribeCheck = Gson().fromJson(it, UnsubscribeCheck::class.java)
                    Objects.nonNull(unsubscribeCheck)
                    val data = unsubscribeCheck?.data
                    //退会可能
                    if (unsubscribeCheck != null && unsubscribeCheck.status == 100 && data != null && data.chk == 1) {
                        //退会処理呼び出し
                        val gjAsync = GetJsonTask(activity, activity) {
                            // A null parse result gives a null status, which fails the == 100 test
                            // and shows the failure dialog.
                            val unsubscribeCheck = Gson().fromJson(it, UnsubscribeCheck::class.java)
                            val status = unsubscribeCheck?.status
                            if (status == 100) {
                                //遷移先(ログインに戻す)
                                val chosePref = activity.getSharedPreferences("pref_date", MODE_PRIVATE)
                                val SPedit = chosePref.edit()
                                // Only these two keys are removed; all other values stored under
                                // "pref_date" remain.
                                SPedit.remove("staff_cd")
                                SPedit.remove("password")
                                //コミット
                                SPedit.commit()

                                binding.progressBar.setVisibility(View.GONE)

                                val intent = Intent(activity.application, LoginActivity::class.java)
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                activity.finish()
                                activity.startActivity(intent)
                            } else {
                                showDialog("退会処理エラー", "退会処理に失敗しました。\nしばらくたってからお試しください。")
                                    .create()
                                    .show()
                            }
                            binding.progressBar.setVisibility(View.GONE)
                        }
                        gjAsync.prepareUnsubscribe()
                        gjAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        val message = getString(R.string.unsubscribe_failed)
                        showDialog("退会処理ができません", message).create().show()
                        binding.progressBar.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    // Covers errors while parsing the check reply and while building or starting
                    // the second task.
                    e.printStackTrace()
                    val message = "退会可能のチェックに失敗しました。\nしばらくたってからお試しください。"
                    showDialog("退会可能チェックエラー", message)
                        .create()
                        .show()
                }

                // Runs on every path of the check callback, including right after the withdrawal
                // task has been started, so the bar is hidden while that request is still running.
                binding.progressBar.setVisibility(View.GONE)
            }
            //本来のJSONを取りに行く方法
            getjsonTask.prepareSubscribeCheck()

            // No network check or button lock comes before this start, so each tap sends a new
            // check request.
            getjsonTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }
}
