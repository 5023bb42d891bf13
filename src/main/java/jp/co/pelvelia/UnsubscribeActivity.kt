/*
 * Lets a user withdraw their account in two server round trips. A tap on notUnsubscribe runs a
 * GetJsonTask prepared with prepareSubscribeCheck, and its callback reads the JSON reply to choose
 * between a confirmation dialog and a dialog explaining why withdrawal is refused. Confirming
 * starts a second GetJsonTask prepared with prepareUnsubscribe. On status 100 it clears every key
 * in the "pref_date" preferences, deletes cached photo files for the stored staff_cd and opens
 * UnsubscribeConfirmActivity. The progress bar is UI state shared by both callbacks and the cancel
 * button, and each task is prepared before executeOnExecutor.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import com.google.gson.Gson
import java.util.Objects
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityUnsubscribeBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.unsibscribe.UnsubscribeCheck
import jp.co.pelvelia.util.EnableWaitHandler
import jp.co.pelvelia.util.PhotoKbn
import org.json.JSONObject

class UnsubscribeActivity : BaseActivity() {

    private lateinit var binding: ActivityUnsubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features can only be requested before content is added, so this must stay ahead
        // of setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityUnsubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.setVisibility(View.GONE)
        binding.header.txtHeader.setText("退会をご希望の方")

        // Passed to GetJsonTask both as the Activity and as the Context.
        val activity = this

        //戻る
        binding.header.back.setOnClickListener{
            activity.finish()
        }

        binding.notUnsubscribe.setOnClickListener{
            val context: Context = activity
            // Without a connection no task starts, so the progress bar and the button are left
            // untouched.
            if (!WelpStaffApiClient.isNetworkConnected(context)){
                showNetworkErrorDialog()

            } else {
                // The progress bar stays visible until a callback or the cancel button hides it
                // again.
                binding.progressBar.setVisibility(View.VISIBLE)
                //ボタン制御
                EnableWaitHandler.enableWaitHandler(10000L, binding.notUnsubscribe)

                //退会に関するチェックをする
                val gj = GetJsonTask(activity, context) {
                    try {
                        // A body without "status", "data" or "data.zandaka" throws here and goes
                        // to the check-error dialog.
                        val json = JSONObject(it)
                        //100:チェック結果OK
                        val status = json.getInt("status")
                        val data = json.getJSONObject("data")
                        //残高
                        val zandaka = data.getInt("zandaka")

                        // The same body is parsed a second time with Gson so that chk can be read
                        // as a nullable field. A missing data or chk makes the null-safe
                        // comparison false and leads to the refusal dialog.
                        val unsubscribeCheck = Gson().fromJson(it, UnsubscribeCheck::class.java)
                        //退会処理ができる場合
                        if (status == 100 && unsubscribeCheck.data?.chk == 0){
                            // Only status 100 together with chk 0 reaches this confirmation, e.g.
                            // {"status":100,"data":{"zandaka":0,"chk":0}}. Status 100 with chk 1
                            // falls through to the refusal branch.
                            val message = "本当に退会してもよろしいですか？"
                            showDialog("退会確認", message)
                                .setCancelable(false)
                                .setPositiveButton("OK"){ dialog, which ->
                                    //退会処理呼び出し
                                    val gjAsync = GetJsonTask(activity, activity) {
                                        // The withdrawal reply is judged only by its status. A
                                        // null parse result or any status other than 100 shows the
                                        // failure dialog and leaves stored preferences untouched.
                                        val unsubscribeCheck = Gson().fromJson(it, UnsubscribeCheck::class.java)
                                        Objects.nonNull(unsubscribeCheck)
                                        if (unsubscribeCheck != null && unsubscribeCheck.status == 100) {
                                            //ログインパスワードを消す
                                            val pref = activity.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                                            // staff_cd is read before the loop below wipes every
                                            // preference, because the cache files are looked up by
                                            // it afterwards.
                                            val SPstaff_cd = pref.getString("staff_cd", "")
                                            val SPallData = pref.all
                                            val modify = pref.edit()
                                            for (key in SPallData.keys) {
                                                modify.remove(key)
                                            }
                                            // commit writes synchronously, so the preferences are
                                            // already cleared when the next screen starts.
                                            modify.commit()

                                            // Five cache files are targeted: PORTRAIT with 1, and
                                            // ID_CARD and BANK_CARD each with 1 and 2. A null
                                            // result is skipped by ?.delete(), and any exception
                                            // is only logged, so the screen change below still
                                            // happens.
                                            try {
                                                PhotoKbn.PORTRAIT.getConcrateCacheFile(SPstaff_cd!!, 1, activity.contentResolver, activity)?.delete()
                                                PhotoKbn.ID_CARD.getConcrateCacheFile(SPstaff_cd, 1, activity.contentResolver, activity)?.delete()
                                                PhotoKbn.ID_CARD.getConcrateCacheFile(SPstaff_cd, 2, activity.contentResolver, activity)?.delete()
                                                PhotoKbn.BANK_CARD.getConcrateCacheFile(SPstaff_cd, 1, activity.contentResolver, activity)?.delete()
                                                PhotoKbn.BANK_CARD.getConcrateCacheFile(SPstaff_cd, 2, activity.contentResolver, activity)?.delete()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                            // Finishing right after the start keeps this screen
                                            // out of the back stack.
                                            val intent = Intent(activity, UnsubscribeConfirmActivity::class.java)
                                            activity.startActivity(intent)
                                            activity.finish()

                                        } else {
                                            showDialog("退会処理エラー", "退会処理に失敗しました。\nしばらくたってからお試しください。")
                                                .create()
                                                .show()
                                        }
                                        // Runs after both outcomes of the withdrawal call.
                                        binding.progressBar.setVisibility(View.GONE)
                                    }
                                    gjAsync.prepareUnsubscribe()
                                    gjAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }
                                .setNegativeButton("キャンセル") { _, _ ->
                                    binding.progressBar.setVisibility(View.INVISIBLE)
                                    // Cancel hides the progress bar and passes the button to
                                    // disEnableWaitHandler, the only place in this screen that
                                    // does so.
                                    EnableWaitHandler.disEnableWaitHandler(binding.notUnsubscribe)
                                }
                                .create()
                                .show()
                        } else {
                            val message: String
                            // A zandaka of 1 or more selects the balance message. Zero or less
                            // selects the message about accepted jobs and the final pay date, so
                            // status 100, chk 1, zandaka 0 shows the latter.
                            if (zandaka > 0) {
                                message = "welpayに残高が残っているため退会できません。振込申請を行ってください。振込処理が完了し、着金が確認でき次第退会が可能です"
                            } else {
                                message = "採用決定済みのお仕事がある場合、最終給与支給日の翌日を経過していない場合は退会処理ができません。"
                            }
                            showDialog("退会処理ができません", message)
                                .create()
                                .show()
                            binding.progressBar.setVisibility(View.GONE)
                        }
                    } catch (e: Exception) {
                        // Reached on a body that is not JSON or lacks status, data or
                        // data.zandaka.
                        e.printStackTrace()
                        val message = "退会可能のチェックに失敗しました。\nしばらくたってからお試しください。"
                        showDialog("退会可能チェックエラー", message)
                            .create()
                            .show()
                        binding.progressBar.setVisibility(View.GONE)
                    }
                }
                //↓本来のJSONを取りに行く方法
                gj.prepareSubscribeCheck()

                gj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }
        // doUnsubscribe only closes this screen; the withdrawal flow is wired to notUnsubscribe.
        binding.doUnsubscribe.setOnClickListener{
            activity.finish()
        }
    }

}
