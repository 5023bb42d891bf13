/*
 * Shows the detail of one work entry, chosen by the syoukai_no argument, and lets the user act on
 * it. onViewCreated rearranges the host MainActivity's toolbar and navigation, then sends a
 * GetJsonTask request. On status 100 its callback hands the data object to createDetailView and
 * keeps kyujin_no and eda_ban for later requests. createDetailView fills the views and installs
 * click handlers that send log requests, open the dialer, a map, ApprovalFragment or a
 * status-specific activity, and post the confirmation. backParentFragment undoes the toolbar
 * changes and pops the back stack; the back key, the back dispatcher, the toolbar back button and
 * the success dialog all call it.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.EditOrderConfirmActivity
import jp.co.pelvelia.EditOrderReasonActivity
import jp.co.pelvelia.JobTimeCheckActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentSyugyoDetailBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.EnableWaitHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [SyogyoDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SyogyoDetailFragment : BaseFragment() {

    /**
     * Read from the arguments on every access, so it is null when the fragment was created without
     * arguments or without the "syoukai_no" key. It is passed unchecked to every request and
     * activity below.
     */
    val syoukaiNoString: String? get() = arguments?.getString("syoukai_no")
    /**
     * Stays null until the detail request returns status 100. The route log, map log,
     * ApprovalFragment and apply requests read these two fields only at tap time, so they get
     * whatever has been stored by then.
     */
    var logKyujinNo : String? = null
    var logEdaBan : String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that can finish after the view
     * is gone test this field rather than using binding.
     */
    private var _binding: FragmentSyugyoDetailBinding? = null
    /**
     * Throws NullPointerException outside the view lifecycle, so code that may run late must check
     * _binding first.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is ignored; only the inflated binding root is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        _binding = FragmentSyugyoDetailBinding.inflate(inflater, container, false)
        val view = binding.root

        // Consumes only the ACTION_UP of the back key, so the matching ACTION_DOWN is left
        // unhandled.
        view.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                backParentFragment()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // A root layout does not receive key events unless it can hold focus, so it is made
        // focusable and then requested focus.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val callback : OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                backParentFragment()
            }
        }
        // Registered against the view lifecycle owner, so the callback is removed when the view is
        // destroyed and cannot pop the stack for a later screen.
        requireActivity().onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), callback)

        return view

    }

    /**
     * Reverses part of what onViewCreated changed: the toolbar title, the back button and the
     * bottom navigation. The notice, help and view items are left as onViewCreated set them.
     */
    private fun backParentFragment() {

        /** クリックイベントカスタマイズ */
        val mainActivity = requireActivity() as MainActivity
        mainActivity.binding.mainToolbarTitle.text = "履歴確認"
        mainActivity.binding.back.visibility = View.INVISIBLE
        mainActivity.binding.bottomNavi.visibility = View.VISIBLE
        // Pops from the parent manager, which leaves this fragment and returns to the entry below
        // it on the back stack.
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as MainActivity
        /** クリックイベントカスタマイズ */
        mainActivity.binding.notice.visibility = View.GONE
        mainActivity.binding.help.visibility = View.VISIBLE
        mainActivity.binding.view.visibility = View.GONE
        mainActivity.binding.back.visibility = View.VISIBLE
        // Replaces any click listener the activity's back button had before, so it must be set
        // again by whatever screen comes next.
        mainActivity.binding.back.setOnClickListener { backParentFragment() }
        mainActivity.binding.bottomNavi.visibility = View.GONE

        val prefs: SharedPreferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // The staff code defaults to an empty string and is used only when the server answers 410.
        val id = prefs.getString("staff_cd", "") ?: ""

        /** 詳細情報取得 */
        binding.progressBar.visibility = View.VISIBLE
        // Both casts and requireContext throw if the fragment is not attached to a BaseActivity
        // (and, for the toolbar, a MainActivity).
        val activity = getActivity() as BaseActivity
        val context: Context = requireContext()

        // The callback receives the raw response string. It returns early when the view has been
        // destroyed, so the progress bar and views are never touched after onDestroyView.
        val getJsonTask =
            GetJsonTask(activity, context, TaskCallback {
                if (_binding == null) return@TaskCallback
                binding.progressBar.visibility = View.GONE

                try {
                    val result = JSONObject(it)
                    // 100 means success and 410 goes to handleAuthError with the staff code. Any
                    // other status gets the generic error dialog; a missing key or malformed body
                    // lands in the JSONException catch instead.
                    when(result.getInt("status")) {
                        100 -> {
                            val jsonObject = result.getJSONObject("data")
                            // createDetailView runs before the two log fields are set. Its
                            // handlers read them only when tapped, so they normally see the stored
                            // values. A missing kyujin_no or eda_ban throws here and shows the
                            // data error dialog after the view is already filled.
                            createDetailView(jsonObject)
                            /** ログ (データ：所属, お仕事関係)用 */
                            logKyujinNo = result.getJSONObject("data").getString("kyujin_no")
                            logEdaBan = result.getJSONObject("data").getString("eda_ban")
                        }
                        410 -> {
                            Log.d("Welp-staff", "モバイル退避されています")
                            handleAuthError(id)
                        }
                        else -> {
                            showDialog(
                                "しごと詳細取得エラー",
                                "しごと詳細の取得に失敗しました。\nしばらくたってからお試しください。"
                            )
                                .create().show()
                        }
                    }
                } catch (ex: JSONException) {
                    showDialog("データ取得エラー","しごと詳細の取得に失敗しました。\nしばらくたってからお試しください。")
                        .create().show()
                    ex.printStackTrace()
                }
            })
        // The request is configured with the syoukai_no argument before execute() starts it.
        getJsonTask.setEmploymentDetail(syoukaiNoString)
        getJsonTask.execute()

    }

    /**
     * Fills the detail views from the data object and attaches every click handler. Any missing
     * key raises JSONException, caught at the end. Views set before the failing key keep their
     * values and the later handlers are never attached.
     */
    private fun createDetailView(jsonObject : JSONObject) {

        val mainActivity = requireActivity() as MainActivity

        try {
            // The title combines the status and the display date, and the approval handler later
            // saves it to restore. Example: status 承認 and date D give "承認:D".
            mainActivity.binding.mainToolbarTitle.text = jsonObject.getString("syugyo_ck_status") + ":" + jsonObject.getString("kinmu_day_d")
            binding.kyujinMidashi.text = jsonObject.getString("kyujin_midashi")
            binding.clientName.text = jsonObject.getString("tok_name")
            binding.genbaName.text = jsonObject.getString("genba_name")
            binding.kinmuDay.text = jsonObject.getString("kinmu_day_d")
            var sagyouText = jsonObject.getString("m_start_time") + "〜" + jsonObject.getString("m_end_time")
            var zantime = ""
            // Only the value 1 adds the overtime text. Example: start "09:00", end "18:00",
            // zan_time_ck 1 and zan_time "1:00" give "09:00〜18:00 見込残業あり(1:00)"; any other value
            // gives "09:00〜18:00 見込残業なし".
            if(jsonObject.getInt("zan_time_ck") == 1){
                zantime = "見込残業あり(" + jsonObject.getString("zan_time") + ")"
            } else {
                zantime = "見込残業なし"
            }
            sagyouText = sagyouText + " " +zantime
            binding.sagyouTime.text = sagyouText
            binding.breakTime.text = "通常休憩(" + jsonObject.getString("break_tuu_time") + ") 深夜休憩(" + jsonObject.getString("break_sin_time") + ")"
            binding.breakTimeMemo.text = jsonObject.getString("break_time_memo")
            binding.sagyonaiyou.text = jsonObject.getString("sagyonaiyou")
            binding.tokNameLabel.text = jsonObject.getString("tok_gen_name")
            binding.tokPhoneLabel.text = jsonObject.getString("tok_gen_tel")
            binding.tokPhoneLabel.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Hyphens are removed before building the URI. Example: label text
                    // "012-345-6789" becomes "tel:0123456789".
                    intent.data = Uri.parse("tel:" + (binding.tokPhoneLabel.text.toString()).replace("-",""))
                    // When no app can handle ACTION_DIAL the tap does nothing. Any exception from
                    // the intent is swallowed by the empty catch.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }

                } catch(e:Exception){
                }
            }
            binding.station.text = jsonObject.getString("station_name")
            val keiro = jsonObject.getString("keiro")

            // Each tap sends a route log request and then shows the route text captured when the
            // view was filled. The log response is only written to the debug log, so the dialog
            // opens whatever the request returns.
            binding.keiro.setOnClickListener{

                // ログ送信 経路
                val activity = getActivity() as BaseActivity
                val context : Context = requireContext()
                val getJsonTask: GetJsonTask = GetJsonTask(activity, context, TaskCallback {
                    try {
                        val result = JSONObject(it)
                        if (result.getInt("status") == 100) {
                            val messages: JSONObject = result.getJSONObject("message_list")
                            val error = messages.getString("error")
                            Log.d("Welp_staff", error)
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                })
                // The last two arguments are fixed strings marking the screen and the action. The
                // map handler uses the same screen value with "map".
                getJsonTask.searchRouteLog(logKyujinNo, logEdaBan, syoukaiNoString, "syugyo", "route")
                getJsonTask.execute()

                val dialog = CustomDialog(getActivity(), "経路","", keiro, false)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
            // addr1 and addr2 are joined with nothing between them. The map handler below reads
            // this label text at tap time.
            binding.address.text = jsonObject.getString("addr1") + jsonObject.getString("addr2")
            binding.mapText.setOnClickListener {

                // ログ送信 地図
                val activity = getActivity() as BaseActivity
                val context : Context = requireContext()
                val getJsonTask: GetJsonTask = GetJsonTask(activity, context, TaskCallback {
                    try {
                        val result = JSONObject(it)
                        if (result.getInt("status") == 100) {
                            val messages: JSONObject = result.getJSONObject("message_list")
                            val error = messages.getString("error")
                            Log.d("Welp_staff", error)
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                })
                getJsonTask.mapLog(logKyujinNo, logEdaBan, syoukaiNoString, "syugyo", "map")
                getJsonTask.execute()

                // The address text is appended to the query without URI encoding.
                val uri = Uri.parse("geo:0,0?q=" + binding.address.text)
                val inte = Intent(Intent.ACTION_VIEW, uri)
                // The intent is restricted to that one package. startActivity is called without a
                // resolveActivity check, unlike the dialer handler above.
                inte.setPackage("com.google.android.apps.maps")
                startActivity(inte)
            }
            binding.meetPlace.text = jsonObject.getString("meet_place")
            // Example: "15" is shown as "15分前".
            binding.meetTime.text = jsonObject.getString("meet_time") + "分前"
            binding.mitijyun.text = jsonObject.getString("mitijyun")
            binding.jisanbutu.text = jsonObject.getString("jisanbutu")
            binding.fukusou.text = jsonObject.getString("fukusou")
            binding.tokMemo.text = jsonObject.getString("tok_memo")
            /** 届け出 */
            var kinmuDay = jsonObject.getString("kinmu_day")
            var approvalText = "あり"
            // Only 0 shows "なし"; every other integer shows "あり".
            if(jsonObject.getInt("syounin_kbn") == 0 ){
                approvalText = "なし"
            }
            binding.approvalText.text = approvalText
            binding.approval.setOnClickListener {
                // The current toolbar title is saved and passed to ApprovalFragment, presumably so
                // it can be restored; the toolbar then shows the approval button's label.
                var confStr = mainActivity.binding.mainToolbarTitle.text.toString()
                mainActivity.binding.mainToolbarTitle.text = binding.approval.text
                // Apart from the log fields, syoukai_no, the date and the saved title, the
                // arguments are fixed literals.
                val fragment = ApprovalFragment.newInstance(
                    logKyujinNo,
                    logEdaBan,
                    "syugyo",
                    syoukaiNoString,
                    "0", "0", "2", kinmuDay, confStr, "0"
                )
                // Uses the activity's manager, not parentFragmentManager, and replaces
                // R.id.container. addToBackStack lets back return to this detail view.
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                transaction.replace(R.id.container, fragment)
                transaction.commit()
            }
            binding.startTime.text = jsonObject.getString("start_time")
            binding.endTime.text = jsonObject.getString("end_time")
            // Overwrites the same text already set on breakTime above with an identical value.
            binding.breakTime.text = "通常休憩(" + jsonObject.getString("break_tuu_time") + ") 深夜休憩(" + jsonObject.getString("break_sin_time") + ")"
            binding.breakTimeNormal.text = jsonObject.getString("break_tuu_time")
            binding.nightBreakTime.text = jsonObject.getString("break_sin_time")
            binding.overTime.text = jsonObject.getString("tuu_zan_time")
            binding.nightOverTime.text = jsonObject.getString("sin_zan_time")
            // "%,d" uses the default locale's grouping separator. Example: 1200 becomes "¥1,200/時"
            // under a Japanese or English locale.
            binding.jikyuKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("jikyu_kingaku")) + "/時"
            binding.koutuKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("koutu_kingaku"))
            binding.tuuKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("tuu_kingaku"))
            binding.sinKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("sin_kingaku"))
            binding.tuuZanKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("tuu_zan_kingaku"))
            binding.sinZanKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("sin_zan_kingaku"))
            binding.gensenKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("gensen_kingaku"))
            binding.shiharaiKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("kyu_total_kingaku"))
            binding.shiharaiDay.text = jsonObject.getString("shiharai_day")
            binding.shiharaiKbn.text = jsonObject.getString("shiharai_kbn")


            // The status is read from the object captured when the view was filled, not fetched
            // again. "否認" and "承認" open EditOrderConfirmActivity; "承認中", "欠勤" and "未処理" open
            // JobTimeCheckActivity; "依頼中" opens EditOrderReasonActivity. Any other status only
            // updates the label.
            binding.jobTimeCheck.setOnClickListener {

                val intent: Intent
                var conf = jsonObject.getString("syugyo_ck_status")
                binding.confLabel.text = conf
                when (conf) {
                    "否認" -> {
                        // Here context is the fragment's nullable getContext(), while some
                        // branches use requireContext(), which throws when detached.
                        intent = Intent(context, EditOrderConfirmActivity::class.java)
                        intent.putExtra("syoukai_no", syoukaiNoString)
                        startActivity(intent)
                    }
                    "承認中" -> {
                        intent = Intent(requireContext(), JobTimeCheckActivity::class.java)
                        intent.putExtra("syoukai_no", syoukaiNoString)
                        startActivity(intent)
                    }
                    "依頼中" -> {
                        intent = Intent(context, EditOrderReasonActivity::class.java)
                        intent.putExtra("syoukai_no", syoukaiNoString)
                        startActivity(intent)
                    }
                    "承認" ->{
                        intent = Intent(context, EditOrderConfirmActivity::class.java)
                        intent.putExtra("syoukai_no", syoukaiNoString)
                        startActivity(intent)
                    }
                    "欠勤" -> {
                        intent = Intent(requireContext(), JobTimeCheckActivity::class.java)
                        intent.putExtra("syoukai_no", syoukaiNoString)
                        startActivity(intent)
                    }
                    "未処理" -> {
                        intent = Intent(requireContext(), JobTimeCheckActivity::class.java)
                        intent.putExtra("syoukai_no", syoukaiNoString)
                        startActivity(intent)
                    }
                }
            }

            /** 現在時刻 < 業務開始時刻の場合「就業確認」を非表示 */
            val hhmmFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val yyyyMMddFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var isBeforeDateTime = false
            // ①勤務日＜本日 → 表示
            // ②それ以外 → 本日の業務開始時刻と現在時刻を比較
            try {
                // The string is copied before the block-local Date named kinmuDay shadows the
                // outer string of the same name.
                val strDate : String = kinmuDay
                val kinmuDay: Date? = yyyyMMddFormat.parse(strDate)
                // Formatting today's date and parsing it back drops the time of day, so both dates
                // are midnight and only the calendar day is compared.
                val today: Date? = yyyyMMddFormat.parse(yyyyMMddFormat.format(Calendar.getInstance().time))
                // エラーチェック 就業確認時間判定
                if(kinmuDay == null || today == null){
                    binding.jobTimeCheckView.visibility = View.GONE
                } else {
                    // before is strict, so a work day equal to today goes to the time comparison.
                    if(kinmuDay.before(today)){
                        binding.jobTimeCheckView.visibility = View.VISIBLE
                    } else {
                        // This branch covers today and any later work day. In both cases only the
                        // time of day is compared with the start time placed on today's date.
                        var cal = Calendar.getInstance()
                        val mStartTime = jsonObject.getString("m_start_time")
                        // Parsing "HH:mm" gives that time on the formatter's base date with zero
                        // seconds; the next three lines move it onto today.
                        val strMStartTime: Date? = hhmmFormat.parse(mStartTime)
                        if(strMStartTime == null){
                            binding.jobTimeCheckView.visibility = View.GONE
                        } else {
                            var mCal = Calendar.getInstance()
                            mCal.time = strMStartTime
                            mCal.set(Calendar.YEAR, cal.get(Calendar.YEAR))
                            mCal.set(Calendar.MONTH, cal.get(Calendar.MONTH))
                            mCal.set(Calendar.DATE, cal.get(Calendar.DATE))
                            // Example: start "09:00" and now 08:30 keep the check hidden. At
                            // 09:00:00.000 exactly the times are equal, before is false, and the
                            // check is shown.
                            if(cal.before(mCal)){
                                // 業務開始時刻前は「就業確認」非表示
                                binding.jobTimeCheckView.visibility = View.GONE
                            } else {
                                binding.jobTimeCheckView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A ParseException from either format, or a missing m_start_time, hides the check
                // rather than ending the whole view setup.
                e.printStackTrace()
                binding.jobTimeCheckView.visibility = View.GONE
            }


            val conf = jsonObject.getString("syugyo_ck_status")
            binding.confLabel.text = conf
            // Each known status gets its own background drawable and any other value falls back to
            // circle4. Only 未処理 uses black text, and confImage is hidden in every branch.
            when (conf) {
                "承認中" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle6)
                    binding.confLabel.setTextColor(Color.WHITE)
                    binding.confImage.visibility = View.GONE
                }
                "依頼中" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle5)
                    binding.confLabel.setTextColor(Color.WHITE)
                    binding.confImage.visibility = View.GONE
                }
                "承認" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle7)
                    binding.confLabel.setTextColor(Color.WHITE)
                    binding.confImage.visibility = View.GONE
                }
                "欠勤" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle3)
                    binding.confLabel.setTextColor(Color.WHITE)
                    binding.confImage.visibility = View.GONE
                }
                "未処理" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle1)
                    binding.confLabel.setTextColor(Color.BLACK)
                    binding.confImage.visibility = View.GONE
                }
                else -> {
                    binding.confView.setBackgroundResource(R.drawable.circle4)
                    binding.confLabel.setTextColor(Color.WHITE)
                    binding.confImage.visibility = View.GONE
                }
            }

            // Codes "1" to "11" map to a line drawable and an icon. Any other code leaves line at
            // 0.
            var kind = jsonObject.getString("syokusyu_dai_cd")
            var line = 0
            var kinmu_icon = 0
            when (kind) {
                "1" -> {
                    line = R.drawable.job_category1
                    kinmu_icon = R.drawable.icn_work_01delivery
                }
                "2" -> {
                    line = R.drawable.job_category2
                    kinmu_icon = R.drawable.icn_work_02event
                }
                "3" -> {
                    line = R.drawable.job_category3
                    kinmu_icon = R.drawable.icn_work_03food
                }
                "4" -> {
                    line = R.drawable.job_category4
                    kinmu_icon = R.drawable.icn_work_04service
                }
                "5" -> {
                    line = R.drawable.job_category5
                    kinmu_icon = R.drawable.icn_work_05office
                }
                "6" -> {
                    line = R.drawable.job_category6
                    kinmu_icon = R.drawable.icn_work_06amusement
                }
                "7" -> {
                    line = R.drawable.job_category7
                    kinmu_icon = R.drawable.icn_work_07architect
                }
                "8" -> {
                    line = R.drawable.job_category8
                    kinmu_icon = R.drawable.icn_work_08education
                }
                "9" -> {
                    line = R.drawable.job_category9
                    kinmu_icon = R.drawable.icn_work_09engineer
                }
                "10" -> {
                    line = R.drawable.job_category10
                    kinmu_icon = R.drawable.icn_work_10medical
                }
                "11" -> {
                    line = R.drawable.job_category11
                    kinmu_icon = R.drawable.icn_work_11beauty
                }
            }
            // Zero means no category matched. INVISIBLE, not GONE, keeps the space of both views
            // in the layout.
            if (line != 0) {
                binding.line.setBackgroundResource(line!!)
                binding.kinmuImage.setImageResource(kinmu_icon!!)
                binding.line.visibility = View.VISIBLE
                binding.kinmuImage.visibility = View.VISIBLE
            } else {
                binding.line.visibility = View.INVISIBLE
                binding.kinmuImage.visibility = View.INVISIBLE
            }


            // 要確認の場合のみ表示
            if(jsonObject.getString("syugyo_status") == "要確認"){
                binding.applyLayout.visibility = View.VISIBLE
                binding.applyButton.visibility = View.VISIBLE
            } else {
                binding.applyLayout.visibility = View.GONE
                binding.applyButton.visibility = View.GONE
            }

            // The listener is attached even when the button is hidden, but it can only be tapped
            // when syugyo_status is 要確認.
            binding.applyButton.setOnClickListener {
                binding.progressBar.visibility = View.VISIBLE
                // ボタン連打対策
                EnableWaitHandler.enableWaitHandler(10 * 1000, binding.applyButton)
                /** 就業状態の確認 */
                val activity = getActivity() as BaseActivity
                val context : Context = requireContext()
                // Skips all work when the view has been destroyed, since the request can outlive
                // the fragment's view.
                val getJsonTask: GetJsonTask = GetJsonTask(activity, context, TaskCallback {
                    if (_binding == null) return@TaskCallback
                    binding.progressBar.visibility = View.GONE
                    try{
                        val resultData = JSONObject(it)
                        val status = resultData.getInt("status")

                        /** 登録成功 */
                        if (status == 100) {
                            // The dialog cannot be cancelled, so the user must press OK, which
                            // calls backParentFragment and pops this fragment.
                            showDialog("", "確認済みにしました。\n就業確認画面へ戻ります。")
                                    .setPositiveButton("OK") { dialog, _ ->
                                        /** クリックイベントカスタマイズ */
                                        backParentFragment()
                                    }
                                    .setCancelable(false)
                                    .create()
                                    .show()
                        } else {
                            /** 登録失敗 */
                            EnableWaitHandler.disEnableWaitHandler(binding.applyButton)
                            // Any status other than 100 counts as failure.
                            showDialog("就業確認登録エラー", "就業確認登録に失敗しました。\nしばらくたってからお試しください。").create().show()
                        }

                    }catch(ex : JSONException){
                        EnableWaitHandler.disEnableWaitHandler(binding.applyButton)
                        showDialog(
                            "就業確認登録エラー", "就業確認登録に失敗しました。\nしばらくたってからお試しください。").create().show()
                        ex.printStackTrace()
                    }
                })
                // The request is built from the two log fields and syoukai_no, which are null if
                // the detail load did not reach status 100.
                getJsonTask.setSetSyugyo(logKyujinNo, logEdaBan, syoukaiNoString)
                // Unlike the execute() calls elsewhere in this class, this task is given
                // AsyncTask.THREAD_POOL_EXECUTOR.
                getJsonTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }catch(ex : JSONException){
            // Reached when any getString or getInt above finds a missing or mistyped key. The
            // screen keeps whatever was filled before the failure.
            showDialog("データ取得エラー","しごと詳細の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
            ex.printStackTrace()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be freed, and it is the flag the request
        // callbacks test before touching views.
        _binding = null
    }
    /**
     * The factory is the intended way to create the fragment, since syoukaiNoString reads only the
     * "syoukai_no" argument stored here.
     */
    companion object {
        @JvmStatic
        fun newInstance(syoukaiNoString: String?): SyogyoDetailFragment =
            SyogyoDetailFragment().apply {
                // Kept in the fragment arguments, so a fragment recreated by the system keeps it.
                arguments = bundleOf("syoukai_no" to syoukaiNoString)

            }

    }
}
