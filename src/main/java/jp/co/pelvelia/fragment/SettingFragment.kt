/*
 * Shows the staff member's my page: it loads name, kana, balance and portrait photo from the
 * server, connects the menu buttons to other screens, and runs the logout sequence. getMypageInfo
 * runs at the end of onViewCreated and on every onStart. When the reply has status "100" it fills
 * the views and then starts the portrait task built by generateImageGetTask. The toolbar controls
 * and the main progress bar belong to MainActivity's binding, while the menu views belong to this
 * fragment's own binding. The pref_date preferences supply the credentials for each request, and
 * logout empties them before writing a fresh push token back.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.Locale

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.FAQActivity
import jp.co.pelvelia.InquiryActivity
import jp.co.pelvelia.LoginActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.NewComerinstractWebViewActivity
import jp.co.pelvelia.PenaltyHistoryActivity
import jp.co.pelvelia.PrivacyPoricyActivity
import jp.co.pelvelia.ProfileActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.TermsOfServiceActivity
import jp.co.pelvelia.TransferApplicationConfirmActivity
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentSettingBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.img.PhotoImgResponse
import jp.co.pelvelia.task.response.profile.MyPageDetail
import jp.co.pelvelia.util.NotificationUtil
import jp.co.pelvelia.util.PhotoKbn

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class SettingFragment: BaseFragment() {

    /**
     * Created on first use, which here is only inside the logout reply callback; requireContext
     * throws if the fragment is not attached at that moment.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter below throws
     * NullPointerException whenever this is null, so it can only be read between those calls, or
     * later if fragmentToFragment kept it.
     */
    private var _binding: FragmentSettingBinding? = null
    internal val binding get() = _binding!!

    /**
     * Becomes true once the notice button replaces this fragment with NewsFragment; while it is
     * true, onDestroyView keeps _binding. Nothing in this class sets it back to false.
     */
    private var fragmentToFragment = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, for example when returning from one of the
        // activities started below, so the balance and photo are refreshed. On first creation it
        // follows the call at the end of onViewCreated, so two requests are made.
        getMypageInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as MainActivity

        // This local binding is MainActivity's, holding the toolbar and the shared progress bar;
        // the fragment's own views are reached through this.binding below.
        val binding = activity.binding

        // お知らせボタンを表示
        binding.notice.visibility = View.VISIBLE
        // お知らせボタン処理
        view.findViewById<View>(R.id.notice).setOnClickListener {
            binding.mainToolbarTitle.text = "お知らせ履歴"
            // フラグメントの生成
            val fragment = NewsFragment.newInstance("マイページ")

            // フラグメントの表示
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Putting the transaction on the back stack lets Back return to this fragment;
            // together with the flag set below, onDestroyView then keeps _binding.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.replace(R.id.container, fragment)
            fragmentTransaction.commit()
            fragmentToFragment = true
            binding.alertArea.visibility = View.GONE
        }

        binding.help.visibility = View.VISIBLE
        binding.help.setOnClickListener {
            CustomDialog(
                context,
                "ヘルプ",
                "https://staffhelp.example/help/app/mypage.php",
                "",
                true
            ).apply {
                // The help page dialog can also be closed by touching outside it.
                setCanceledOnTouchOutside(true)
            }.show()
        }

        val mGetJsonTaskLogin = GetJsonTask(activity, requireContext(), null)
        // The request is prepared by setStatusCheck before execute sends it; the null callback
        // means the reply is not handled in this fragment.
        mGetJsonTaskLogin.setStatusCheck(requireContext())
        mGetJsonTaskLogin.execute()

        // 振込申請ボタン
        this.binding.buttonTransfer.setOnClickListener {
            startActivity(Intent(activity, TransferApplicationConfirmActivity::class.java))
        }

        // ペナルティ履歴ボタン
        this.binding.penaltyHistory.setOnClickListener {
            startActivity(Intent(activity, PenaltyHistoryActivity::class.java))
        }

        // 初めての方へボタン
        this.binding.beginner.setOnClickListener {
            startActivity(Intent(activity, NewComerinstractWebViewActivity::class.java))
        }

        // FAQボタン
        this.binding.faq.setOnClickListener {
            startActivity(Intent(activity, FAQActivity::class.java))
        }

        // お問い合わせボタン
        this.binding.inquiry.setOnClickListener {
            startActivity(Intent(activity, InquiryActivity::class.java))
        }

        // プライバシーポリシーボタン
        this.binding.privacyPolicy.setOnClickListener {
            startActivity(Intent(activity, PrivacyPoricyActivity::class.java))
        }

        // ご利用規約ボタン
        this.binding.terms.setOnClickListener {
            startActivity(Intent(activity, TermsOfServiceActivity::class.java))
        }

        // マイプロフィールボタン
        this.binding.profile.setOnClickListener {
            // AreaStationChangeFlg is reset to "0" in pref_date every time the profile is opened
            // from here; apply writes it asynchronously.
            val preference = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            val editPreference = preference.edit()
            editPreference.putString("AreaStationChangeFlg", "0")
            editPreference.apply()
            startActivity(Intent(activity, ProfileActivity::class.java))
        }

        // ログアウトボタン
        this.binding.logout.setOnClickListener {
            this.binding.progressBar.visibility = View.VISIBLE

            // ログアウト時のロギング
            val mGetJsonTaskLoggingUserId = GetJsonTask(activity, requireContext()) { result: String? ->
                try {
                    // On status 100 the analytics user ID is cleared and the server's message_list
                    // error text is only logged. A reply that is not valid JSON, or lacks these
                    // keys, lands in the JSONException catch.
                    val jsonObject = JSONObject(result!!)
                    if (jsonObject.getInt("status") == 100) {
                        firebaseAnalytics.setUserId(null)
                        val jsonMessageList = jsonObject.getJSONObject("message_list")
                        Log.d("Welp_staff", jsonMessageList.getString("error"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // logoutLog prepares the request and execute sends it. It runs alongside the cleanup
            // task below, which does not wait for this reply.
            mGetJsonTaskLoggingUserId.logoutLog()
            mGetJsonTaskLoggingUserId.execute()

            // doInBackground deletes cached photos and clears preferences off the main thread,
            // then onPostExecute runs on the main thread to fetch the push token and open the
            // login screen.
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    this@SettingFragment.binding.progressBar.visibility = View.VISIBLE
                }

                override fun onPostExecute(aVoid: Void?) {
                    super.onPostExecute(aVoid)
                    this@SettingFragment.binding.progressBar.visibility = View.GONE

                    // The token is requested only after doInBackground has cleared pref_date, so
                    // the token saved below is not removed by that clearing.
                    val task = FirebaseMessaging.getInstance().token

                    task.addOnCompleteListener(
                        OnCompleteListener<String?> { task ->
                            val newRegistrationId = if (task.isSuccessful) task.result else null
                            // トークン取得
                            // SharePreferencesへ保存
                            val preference =
                                requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                            val editPreference = preference.edit()
                            // When the token request fails, null is passed to putString, which
                            // removes the token key instead of storing a value.
                            editPreference.putString("token", newRegistrationId)
                            editPreference.apply()

                            val nextIntent = Intent(
                                requireActivity().application,
                                LoginActivity::class.java
                            )
                            nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // The current activity is finished and LoginActivity is started with
                            // CLEAR_TOP, so Back from the login screen does not return to this
                            // signed-in screen.
                            requireActivity().finish()
                            startActivity(nextIntent)
                        }
                    )
                }

                override fun doInBackground(vararg voids: Void?): Void? {
                    val preference =
                        requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                    // staff_cd falls back to "", so the !! below cannot fail on a missing key, and
                    // the cache files are looked up with whatever value is stored.
                    val staffCd = preference.getString("staff_cd", "")

                    // Five cached images are checked: PORTRAIT number 1, and numbers 1 and 2 for
                    // both ID_CARD and BANK_CARD. A null result means that image does not exist.
                    // Any exception silently skips the remaining deletions, but the preference
                    // clearing after the catch still runs.
                    try {
                        // ユーザの撮影画像を削除
                        var file = PhotoKbn.PORTRAIT.getConcrateCacheFile(staffCd!!, 1, requireActivity().contentResolver, requireActivity())

                        // 撮影済の場合のみ削除
                        if (file != null) {
                            file.delete()
                        }
                        file = PhotoKbn.ID_CARD.getConcrateCacheFile(staffCd, 1, requireActivity().contentResolver, requireActivity())
                        if (file != null) {
                            file.delete()
                        }
                        file = PhotoKbn.ID_CARD.getConcrateCacheFile(staffCd, 2, requireActivity().contentResolver, requireActivity())
                        if (file != null) {
                            file.delete()
                        }
                        file = PhotoKbn.BANK_CARD.getConcrateCacheFile(staffCd, 1, requireActivity().contentResolver, requireActivity())
                        if (file != null) {
                            file.delete()
                        }
                        file = PhotoKbn.BANK_CARD.getConcrateCacheFile(staffCd, 2, requireActivity().contentResolver, requireActivity())
                        if (file != null) {
                            file.delete()
                        }
                    } catch (e: Exception) {
                    }
                    // SharePreferencesを削除
                    val data = preference.all
                    // Every key read from preference.all is removed in a single editor and applied
                    // at once. This includes staff_cd and password, so any later getMypageInfo
                    // call would send empty credentials.
                    val editor = preference.edit()
                    val keys = data.keys.iterator()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        editor.remove(key)
                    }
                    editor.apply()
                    return null
                }
            }.execute(null as Void?, null as Void?, null as Void?)
        }

        getMypageInfo()
    }

    /**
     * プッシュ通知の設定/解除
     * @param ischecked
     * @param activity
     * @param compoundButton
     */
    private fun toggleNotificationSubscription(
        ischecked: Ref.IntRef,
        activity: SettingFragment,
        compoundButton: View
    ) {
        // The IntRef is a shared toggle. From 0 it switches to 1, shows a toast and schedules a
        // sample notification 5000 ms from now. From any other value it switches to 0, shows a
        // toast and cancels an alarm.
        if (ischecked.element == 0) {
            ischecked.element = 1
            Toast.makeText(activity.context, "プッシュ通知登録", Toast.LENGTH_SHORT).show()
            NotificationUtil.scheduleAlarm(
                activity.requireContext(),
                System.currentTimeMillis() + 5000,
                2,
                "おしごと2時間前通知（10:00開始）",
                "【サンプル警備　本店】のおしごと開始2時間前です。"
            )
        } else {
            ischecked.element = 0
            Toast.makeText(activity.context, "プッシュ通知解除", Toast.LENGTH_SHORT).show()
            NotificationUtil.cancelAlarm(activity.requireContext(), 1)
        }
    }

    /**
     * マイページ情報を取得・表示
     */
    private fun getMypageInfo() {
        // Without a network connection only the error dialog is shown; no progress bar or request
        // is started.
        if (!WelpStaffApiClient.isNetworkConnected(requireActivity())) {
            showNetworkErrorDialog()
            return
        }

        val activity = requireActivity() as MainActivity
        val binding = activity.binding

        binding.mainProgressBar.visibility = View.VISIBLE

        // lifecycleScope cancels this coroutine when the fragment is destroyed and runs it on the
        // main thread. getMyPage is awaited here, so the view updates below run only after it
        // returns.
        lifecycleScope.launch {
            try {
                // SharedPreferencesから認証情報を取得
                val preference = requireActivity().getSharedPreferences(
                    "pref_date",
                    Context.MODE_PRIVATE
                )

                // Missing credentials are sent as empty strings rather than being left out.
                val params = hashMapOf(
                    "staff_cd" to (preference.getString("staff_cd", "") ?: ""),
                    "password" to (preference.getString("password", "") ?: "")
                )

                // マイページ情報を取得
                val myPageResponse = WelpStaffApiClient.getMyPage(params)
                // Here status is compared as the string "100", whereas the photo reply in
                // generateImageGetTask is checked against the integer 100.
                if (myPageResponse.status == "100") {
                    // ステータスが成功の場合

                    // マイページ情報が正常に取得できた場合の処理
                    val myPageDetail = myPageResponse.data

                    // UIに情報を表示
                    val welpayZandaka = myPageDetail?.welpay_zandaka ?: ""
                    val formatter = NumberFormat.getNumberInstance(Locale.JAPAN)
                    // Example: "1234567" becomes "1,234,567" with Japanese grouping; an empty,
                    // missing or non-numeric balance is shown as "0".
                    val formattedAmount = welpayZandaka.toLongOrNull()?.let { formatter.format(it) } ?: "0"


                    // 氏名・かなの表示
                    this@SettingFragment.binding.textName.text = myPageDetail?.staff_name
                    this@SettingFragment.binding.textKana.text = myPageDetail?.staff_kana

                    // 残高の表示
                    this@SettingFragment.binding.welpayZandaka.text = formattedAmount

                    // The check uses the raw string, so only an exact "0" disables the transfer
                    // button; an empty balance is displayed as "0" but takes the else branch and
                    // leaves the button enabled.
                    if (welpayZandaka == "0") {
                        this@SettingFragment.binding.buttonTransfer.isEnabled = false
                        this@SettingFragment.binding.buttonTransfer.setBackgroundResource(R.drawable.btn_transfer_enabled)
                        this@SettingFragment.binding.buttonTransfer.setTextColor(Color.GRAY)
                    } else {
                        this@SettingFragment.binding.buttonTransfer.isEnabled = true
                        this@SettingFragment.binding.buttonTransfer.setBackgroundResource(R.drawable.btn_transfer)
                        this@SettingFragment.binding.buttonTransfer.setTextColor(Color.parseColor("#FFAD00"))
                    }

                    // JsonTaskの作成
                    generateImageGetTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    // エラーの場合
                    val errorMessage = myPageResponse.message_list?.error ?: null
                    // エラーメッセージを表示またはログに出力
                    Log.e("SettingFragment", "API Error: $errorMessage")
                }
            } catch (e: JSONException) {
                // JSON解析エラーの場合
                e.printStackTrace()
                Log.e("SettingFragment", "JSON Parse Error: ${e.message}")
            } catch (e: Exception) {
                // その他のエラー
                e.printStackTrace()
                Log.e("SettingFragment", "Error: ${e.message}")
            } finally {
                // The finally block hides the bar after success, an error status and exceptions
                // alike. It uses MainActivity's binding, captured before the coroutine was
                // launched.
                binding.mainProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * 取得済画像表示コンポーネントのリフレッシュ
     */
    private fun generateImageGetTask(): GetJsonTask {
        // Shows the shared progress bar synchronously before the request is built; only the task's
        // callback hides it again.
        val activity = requireActivity() as MainActivity
        val binding = activity.binding
        binding.mainProgressBar.visibility = View.VISIBLE

        val mainActivity = BaseActivity()

        val imageGetTask = GetJsonTask(
            mainActivity,
            requireActivity(),
        ) {
            try {
                val gson = Gson()
                // Gson maps the reply string into PhotoImgResponse; a malformed reply throws and
                // is only printed by the catch below.
                val jsonResponse = gson.fromJson(it, PhotoImgResponse::class.java)
                /**
                 * statusが100:成功時の処理
                 */
                if (jsonResponse.status == 100) {

                    // 撮影済み画像をImageViewに設定
                    val encodeImage = jsonResponse.data?.image_data ?: ""
                    // Flag 0 is Base64.DEFAULT. Invalid Base64 throws IllegalArgumentException,
                    // which the catch handles; bytes that do not form an image make
                    // decodeByteArray return null, which is then passed to imgFace.
                    val bytes = Base64.decode(encodeImage, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    this@SettingFragment.binding.imgFace.setImageBitmap(bitmap)
                    // CENTER_CROP fills the face view and trims the photo's edges instead of
                    // letterboxing it.
                    this@SettingFragment.binding.imgFace.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The progress bar is hidden whether or not the photo was decoded.
            // the answer may come after the tab was left
            val activity = getActivity() as? MainActivity ?: return@GetJsonTask
            val binding = activity.binding
            binding.mainProgressBar.visibility = View.GONE
        }

        // preparePhotoGet only sets up the portrait request, so the caller must still execute the
        // task. getMypageInfo does this on the thread-pool executor so the task is not queued
        // behind serial AsyncTasks.
        imageGetTask.preparePhotoGet(PhotoKbn.PORTRAIT)
        return imageGetTask
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // When NewsFragment has replaced this one, the binding is kept. Callbacks that finish
        // after the view is gone, such as the coroutine in getMypageInfo or the photo callback,
        // can then still write to this.binding without the getter throwing.
        if(!fragmentToFragment)
            _binding = null
    }

    companion object {
        /**
         * Takes no arguments, so no Bundle is attached to the fragment.
         */
        fun newInstance(): SettingFragment {
            // フラグメントのインスタンスを作成
            val fragment = SettingFragment()
            return fragment
        }
    }

}
