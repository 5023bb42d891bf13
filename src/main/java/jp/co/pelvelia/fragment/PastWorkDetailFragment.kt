/*
 * Shows the detail screen for one past job, identified by the "syoukai_no" argument. onViewCreated
 * reshapes the host MainActivity's toolbar and starts a GetJsonTask for the job detail. Its
 * callback fills the layout through createDetailView on status 100, hands status 410 to
 * handleAuthError, and shows an error dialog otherwise. The kyujin_no and eda_ban from that
 * response are kept in fields and later sent with the route and map log requests and passed to
 * ApprovalFragment. The hardware back key, the system back dispatcher and the toolbar back button
 * all end in backParentFragment, which restores the toolbar and pops this fragment.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentPastWorkDetailBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import org.json.JSONException
import org.json.JSONObject

class PastWorkDetailFragment : BaseFragment() {

    private var _binding: FragmentPastWorkDetailBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments bundle on every access, so the value is null if the fragment was
     * built without newInstance or was given a null number.
     */
    val syoukaiNoString:String? get() = arguments?.getString("syoukai_no")

    /**
     * Both fields stay null until a status-100 detail response arrives; the click listeners read
     * them at click time, after they have been assigned.
     */
    public var logKyujinNo:String? = null
    public var logEdaBan:String? = null

    companion object {
        // newInstanceを定義すると、引数付きでFragmentのインスタンス作成できる
        @JvmStatic
        fun newInstance(syoukaiNoString : String?) : PastWorkDetailFragment = PastWorkDetailFragment().also {
            // Fragment arguments are restored by the framework when the fragment is recreated, so
            // the number survives configuration changes.
            it.arguments = bundleOf("syoukai_no" to syoukaiNoString)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result of the base onCreateView is ignored; the returned view always comes from the
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentPastWorkDetailBinding.inflate(inflater, container, false)

        val view = binding.root

        //バックボタンの動作を設定・・・キーイベントのバック
        view.setOnKeyListener{ v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action === KeyEvent.ACTION_UP) {
                backParentFragment()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        //バックボタンの動作を設定・・・端末のバック
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backParentFragment()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Without focusable-in-touch-mode and an explicit focus request, the root view would never
        // receive key events and the listener above would stay silent.
        view.isFocusableInTouchMode = true
        view.requestFocus()


        return view
    }

    //戻るメソッド
    private fun backParentFragment() {
        val mainActivity = requireActivity() as MainActivity
        val binding = mainActivity.binding

        binding.mainToolbarTitle.text = "履歴確認"

        binding.back.visibility = View.INVISIBLE

        binding.bottomNavi.visibility = View.VISIBLE

        // popBackStack is asynchronous, so the previous fragment reappears after this call
        // returns.
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val mainActivity = requireActivity() as MainActivity
        val mainBinding = mainActivity.binding

        //通知と吹出をメインアクティビティで非表示
        mainBinding.notice.visibility = View.GONE
        mainBinding.view.visibility = View.GONE

        mainBinding.help.visibility = View.VISIBLE
        mainBinding.back.visibility = View.VISIBLE
        mainBinding.back.setOnClickListener {
            backParentFragment()
        }

        //ボトムナビゲーションを非表示
        mainBinding.bottomNavi.visibility = View.GONE

        //くるくる表示
        binding.progressBar.visibility = View.VISIBLE

        // The staff code is used only when the server answers with status 410.
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val staffCode = pref.getString("staff_cd", "") ?: ""

        //タスク発行
        val mDetailCallback = TaskCallback { strJson ->
            if (_binding == null) return@TaskCallback
            // The guard just above drops the response when the view was destroyed before the task
            // finished; otherwise binding would throw here.
            binding.progressBar.visibility = View.GONE

            try {
                val json = JSONObject(strJson)
                // 100 means success, 410 means the staff member's mobile access has been moved
                // aside, and every other status shows a generic failure dialog.
                when (json.getInt("status")) {
                    100 -> {
                        // createDetailView catches its own JSONException. A missing kyujin_no or
                        // eda_ban is not covered by that catch, so it raises a second dialog from
                        // the outer catch.
                        createDetailView(json.getJSONObject("data"))
                        logKyujinNo = json.getJSONObject("data").getString("kyujin_no")
                        logEdaBan = json.getJSONObject("data").getString("eda_ban")
                    }
                    410 -> {
                        Log.d("Welp-staff", "モバイル退避されています")
                        this.handleAuthError(staffCode)
                    }
                    else -> {
                        showDialog("過去の仕事取得エラー", "過去の仕事の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
                    }
                }
            } catch (e: JSONException) {
                // Reached when the response text is not JSON, or lacks "status" or "data".
                showDialog("データ取得エラー", "過去の仕事の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
                e.printStackTrace()
            }
        }

        //詳細表示のタスク発行
        val task2 = GetJsonTask(
            activity!! as BaseActivity,
            requireContext(),
            mDetailCallback
        )
        // The request must be set before execute; the task is created fresh each time the view is
        // created, so returning to this screen refetches.
        task2.setEmploymentDetail(syoukaiNoString)
        task2.execute()

    }

    /**
     * 詳細表示画面を作成
     */
    private fun createDetailView(data: JSONObject) {
        //アクションバーへそれぞれ表示

        val mainActivity = requireActivity() as MainActivity
        val mainBinding = mainActivity.binding

        // A missing or mistyped key aborts the rest of the fill, leaving the fields already set in
        // place. Amounts below use "%,d" grouping, e.g. jikyu_kingaku 1200 becomes "¥1,200/時".
        try {
            //                      職種大分類コード, [ライン背景, 勤務アイコン]
            val posMap: Map<String, Pair<Int, Int>?> = mapOf(
                "1" to Pair(R.drawable.job_category1, R.drawable.icn_work_01delivery)
                ,
                "2" to Pair(R.drawable.job_category2, R.drawable.icn_work_02event)
                ,
                "3" to Pair(R.drawable.job_category3, R.drawable.icn_work_03food)
                ,
                "4" to Pair(R.drawable.job_category4, R.drawable.icn_work_04service)
                ,
                "5" to Pair(R.drawable.job_category5, R.drawable.icn_work_05office)
                ,
                "6" to Pair(R.drawable.job_category6, R.drawable.icn_work_06amusement)
                ,
                "7" to Pair(R.drawable.job_category7, R.drawable.icn_work_07architect)
                ,
                "8" to Pair(R.drawable.job_category8, R.drawable.icn_work_08education)
                ,
                "9" to Pair(R.drawable.job_category9, R.drawable.icn_work_09engineer)
                ,
                "10" to Pair(R.drawable.job_category10, R.drawable.icn_work_10medical)
                ,
                "11" to Pair(R.drawable.job_category11, R.drawable.icn_work_11beauty)
            )

            //マップの探索でnullが返る可能性もあるので、?とapplyを使う
            posMap[data.getString("syokusyu_dai_cd")]?.apply {
                // The apply receiver is the Pair: first is the line background, second is the work
                // icon. For example, code "3" selects job_category3 and icn_work_03food, while an
                // unknown code like "12" hides both views.
                binding.line.setBackgroundResource(first)
                binding.kinmuImage.setImageResource(second)
                binding.line.setVisibility(View.VISIBLE)
                binding.kinmuImage.setVisibility(View.VISIBLE)
            } ?: run {
                //初期値
                binding.line.setVisibility(View.INVISIBLE)
                binding.kinmuImage.setVisibility(View.INVISIBLE)
            }

            val syugyoKbn: String = data.getString("syugyo_kbn")
            // Division codes 3 and 4 are shown as an absence, with white text and the timecard
            // hidden; any other code, including an unexpected one, is shown as finished.
            if (syugyoKbn == "3" || syugyoKbn == "4") {
                //区分3・4の場合は欠勤
                binding.confView.setBackgroundResource(R.drawable.circle3)
                binding.confLabel.setTextColor(Color.parseColor("#ffffff"))
                binding.confImage.setVisibility(View.GONE)
                binding.confLabel.setText("欠勤")
                binding.timecard.visibility = View.GONE
            } else {
                //それ以外は終了
                binding.confView.setBackgroundResource(R.drawable.circle1)
                binding.confLabel.setTextColor(Color.parseColor("#4B4B4B"))
                binding.confImage.setVisibility(View.VISIBLE)
                binding.confLabel.setText("終了")
                binding.timecard.visibility = View.VISIBLE
            }
            mainBinding.mainToolbarTitle.text = data.getString("kinmu_day_d") + "の仕事"

            //求人見出し
            binding.kyujinMidashi.text = data.getString("kyujin_midashi")

            //クライアント名
            binding.clientName.text = data.getString("tok_name")

            //現場名
            binding.genbaName.text = data.getString("genba_name")

            //勤務日
            binding.kinmuDay.text = data.getString("kinmu_day_d")

            //作業時間
            var workHours: String = data.getString("m_start_time") + "〜" + data.getString("m_end_time")
            // Example: start "9:00", end "18:00", zan_time_ck 1 and zan_time "1:00" give
            // "9:00〜18:00 見込残業あり(1:00)"; any flag other than 1 appends " 見込残業なし".
            workHours += if (data.getInt("zan_time_ck") == 1) {
                " 見込残業あり(" + data.getString("zan_time") + ")"
            } else {
                " 見込残業なし"
            }
            binding.sagyouTime.text = workHours

            //休憩時間
            binding.breakTime.text =
                "通常休憩(" + data.getString("break_tuu_time") + ") 深夜休憩(" + data.getString("break_sin_time") + ")"
            //休憩時間メモ
            binding.breakTimeMemo.text = data.getString("break_time_memo")

            //作業内容
            binding.sagyonaiyou.text = data.getString("sagyonaiyou")

            //窓口
            binding.tokNameLabel.text = data.getString("tok_gen_name")

            //窓口TEL
            binding.tokPhoneLabel.text = data.getString("tok_gen_tel")

            //最寄駅
            binding.station.text = data.getString("station_name")

            //経路
            val keiro = data.getString("keiro")
            // The log request and the dialog are independent; the dialog opens immediately and
            // does not wait for the log response.
            binding.keiro.setOnClickListener {
                //ログ送信
                val task = GetJsonTask(
                    activity!! as BaseActivity,
                    requireContext(),
                    TaskCallback { strJson ->
                        try {
                            // The log response only affects Logcat: for status 100 it prints the
                            // "error" entry of message_list, and parse failures are printed and
                            // ignored.
                            val json = JSONObject(strJson)
                            val status: Int = json.getInt("status")
                            if (status == 100) {
                                val msgJson: JSONObject = json.getJSONObject("message_list")
                                val logMsg: String = msgJson.getString("error")
                                Log.d("Welp_staff", logMsg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    })
                // The two literal strings tag this log entry as coming from the past-job screen
                // and the route button.
                task.searchRouteLog(logKyujinNo, logEdaBan, syoukaiNoString, "kako", "route")
                task.execute()

                val customDialog = CustomDialog(activity!!, "経路", "", keiro, false)
                customDialog.setCanceledOnTouchOutside(true)
                customDialog.show()
            }

            //地図と住所
            binding.address.text = data.getString("addr1") + data.getString("addr2")
            binding.mapText.setOnClickListener {

                //ログ送信
                val task = GetJsonTask(
                    activity!! as BaseActivity,
                    requireContext(),
                    TaskCallback { strJson ->
                        try {
                            // Same handling as the route log callback: Logcat output only, with no
                            // effect on the screen.
                            val json = JSONObject(strJson)
                            val status: Int = json.getInt("status")
                            if (status == 100) {
                                val msgJson: JSONObject = json.getJSONObject("message_list")
                                val logMsg: String = msgJson.getString("error")
                                Log.d("Welp_staff", logMsg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    })
                task.mapLog(logKyujinNo, logEdaBan, syoukaiNoString, "kako", "map")
                task.execute()

                // The query uses the address text as displayed, i.e. addr1 and addr2 joined;
                // "geo:0,0?q=" asks the maps app to search for that text.
                val gmmIntentUri: Uri = Uri.parse("geo:0,0?q=" + binding.address.getText())
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Pinning the package limits the intent to Google Maps instead of offering a
                // chooser.
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }

            //集合場所
            binding.meetPlace.text = data.getString("meet_place")

            //集合時間
            binding.meetTime.text = data.getString("meet_time") + "分前"

            //道順
            binding.mitijyun.text = data.getString("mitijyun")

            //時給
            binding.jikyuKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("jikyu_kingaku")
            ) + "/時"

            //通常時給
            binding.tuuKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("tuu_kingaku")
            )

            //深夜時給
            binding.sinKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("sin_kingaku")
            )

            //通常残業時給
            binding.tuuZanKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("tuu_zan_kingaku")
            )

            //深夜残業時給
            binding.sinZanKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("sin_zan_kingaku")
            )

            //交通費
            binding.koutuKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("koutu_kingaku")
            )

            //源泉徴収額
            binding.gensenKingaku.text = "¥" + String.format(
                "%,d",
                data.getInt("gensen_kingaku")
            )

            //持ち物
            binding.jisanbutu.text = data.getString("jisanbutu")

            //服装
            binding.fukusou.text = data.getString("fukusou")

            //クライアントメモ
            binding.tokMemo.text = data.getString("tok_memo")

            //稼働報告


            val kinmuDay = data.getString("kinmu_day")
            // The default is "あり" and it changes to "なし" only when syounin_kbn is exactly 0, so
            // any other value, such as 1 or 2, shows "あり".
            binding.approvalText.text = "あり"
            if (data.getInt("syounin_kbn") == 0) {
                binding.approvalText.text = "なし"
            }

            binding.approval.setOnClickListener {

                val newFragment = ApprovalFragment.newInstance(logKyujinNo, logEdaBan, "kako", syoukaiNoString, "0", "0", "2", kinmuDay, mainBinding.mainToolbarTitle.text.toString(), "0")
                mainBinding.mainToolbarTitle.text = binding.approvalDetail.text
                // The activity's fragment manager is used so the whole container is replaced;
                // because the transaction is added to the back stack, back from ApprovalFragment
                // returns to this screen.
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                //コンテナのFragmentを置き換える
                transaction.replace(R.id.container, newFragment)
                transaction.commit()
            }
            ;

            //お支払い予定額
            binding.shiharaiKingaku.text =
                "¥" + String.format(
                    "%,d",
                    data.getInt("kyu_total_kingaku")
                )

            //お支払い予定日
            binding.shiharaiDay.text = data.getString("shiharai_day")

            //支払区分
            binding.shiharaiKbn.text = data.getString("shiharai_kbn")

            //始業時間
            binding.startTime.text = data.getString("start_time")

            //終業時間
            binding.endTime.text = data.getString("end_time")

            //通常休憩時間
            binding.breakTimeNormal.text = data.getString("break_tuu_time")

            //夜勤休憩時間
            binding.nightBreakTime.text = data.getString("break_sin_time")

            //見込残業時間
            binding.overTime.text = data.getString("tuu_zan_time")

            //見込深夜残業時間
            binding.nightOverTime.text = data.getString("sin_zan_time")
        } catch (e: JSONException) {
            // Uses the same title and message as the parse failure in the detail callback, so the
            // user sees one kind of error for both cases.
            showDialog("データ取得エラー", "過去の仕事の取得に失敗しました。\nしばらくたってからお試しください。").create().show();
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference lets the detail callback detect a destroyed view and keeps the
        // old view hierarchy from being held in memory.
        _binding = null
    }
}
