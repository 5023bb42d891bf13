/*
 * Shows the details of one job inside MainActivity. onViewCreated hides the activity's own chrome
 * and starts a GetJsonTask for the detail JSON. For action numbers other than "2" and "3", it
 * chains a second route task whose result is merged into that JSON before createDetailView fills
 * the views and wires the buttons. The action number from the arguments decides which request is
 * sent, which buttons appear and which view name goes into log calls. Scroll position drives the
 * toolbar transparency through setAppBarUIByScroll, and the saved alpha and scroll offset are
 * reapplied when the view is shown again. Every back path ends in one listener that restores the
 * activity chrome and pops the back stack.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.PenaltyExplainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.CenterImageSpan
import jp.co.pelvelia.adapter.ImageUrlPagerAdapter
import jp.co.pelvelia.databinding.FragmentDetailBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.task.response.common.CommonResponse
import jp.co.pelvelia.util.EnableWaitHandler
import jp.co.pelvelia.util.NotificationUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * Built through newInstance so the argument getters below find their keys. It is the map callback
 * for the child map fragment and an OnBackPressedListener whose onBackPressed clicks the screen's
 * own back button.
 */
class DetailFragment : BaseFragment()
        , OnMapReadyCallback, OnBackPressedListener {
    /**
     * Only assigned in onMapReady; marker placement asks the map fragment again instead of reading
     * this field.
     */
    private var mMap: GoogleMap? = null
    /**
     * Non-null only from onCreateView to onDestroyView. The getter below throws through !! outside
     * that window, which is why each asynchronous callback checks _binding before touching views.
     */
    private var _binding: FragmentDetailBinding? = null
    private val binding: FragmentDetailBinding get() = _binding!!
    /**
     * Root view kept from onViewCreated so onResume can hand it to the status check.
     */
    private var viewDetail : View? = null

    /**
     * These getters read the fragment arguments on every access and return null for any key that
     * newInstance was given as null.
     */
    val kyujinNoString : String? get() = arguments?.getString("kyujinNoString")
    val edaBanString : String? get() = arguments?.getString("edaBanString")
    val meiNoString : String? get() = arguments?.getString("meiNoString")
    /**
     * Selects the mode: "2" and "3" load the plan detail without a route lookup, "2" also switches
     * viewName to "yotei" and shows the attendance buttons, "3" shows the cancel button, and "1"
     * shows the apply buttons. Other values skip the mode block in createDetailView.
     */
    val actionNoString : String? get() = arguments?.getString("actionNoString")
    /**
     * Filled from "genba_name" in createDetailView and used only in the reminder texts scheduled
     * by setJob.
     */
    var genbaName : String? = null
    /**
     * Saved in onPause and reapplied by a posted scrollTo at the end of createDetailView, so a
     * rebuilt view returns to the same offset.
     */
    var scrollPosition : Int = 0
    /**
     * Integer alpha 0–255 and the same value as a 0–1 fraction, both written by
     * setAppBarUIByScroll and reapplied in onResume.
     */
    private var activeAlpha : Int = 0
    private var activeAlphaFloat : Float = 0f
    /**
     * Sent as the screen name with the route and map log requests; createDetailView sets it to
     * "yotei" for action "2".
     */
    var viewName : String = "kouho"
    /**
     * Both are taken from the detail response's kyujin_no and eda_ban, stay null until that
     * response is parsed, and are passed to the log requests, ApprovalFragment and the QR scan
     * screen.
     */
    var logKyujinNo: String? = null
    var logEdaBan: String? = null
    /**
     * These two are only forwarded to PenaltyExplainActivity from the cancel link.
     */
    val kyujinNo : String? get() = arguments?.getString("kyujinNo")
    val edaBanNo : String? get() = arguments?.getString("edaBanNo")
    /**
     * Set from the route response when the lookup succeeds, then reassigned in createDetailView
     * from the data's "keiro". It is shown by the route dialog and sent with the apply request.
     */
    var keiroString : String? = null
    /**
     * Holds the doubled fare after a successful route lookup, then is reassigned in
     * createDetailView from the data's koutu_kingaku. It is passed to setJob and ApprovalFragment.
     */
    var koutuKingakuString : String? = null

    /**
     * kinmuStartTime is "kinmu_day m_start_time" and is parsed in setJob to time the reminders.
     * kinmuTimeRange holds only the start time and appears in the reminder titles.
     */
    var kinmuStartTime: String? = null
    var kinmuTimeRange: String? = null
    /**
     * These feed the Firebase job_detail_view event. categoryTitle stays null for category codes
     * not in the map and is then logged as "null".
     */
    var categoryId : String? = null
    var categoryTitle : String? = null
    var kyujinTitle : String? = null

    companion object {
        /**
         * Stores all six values under keys that match the getters above; a null value is stored as
         * null and read back as null.
         */
        @JvmStatic
        fun newInstance(
            kyujinNoString : String?,
            edaBanString : String?,
            meiNoString : String?,
            actionNoString : String?,
            kyujinNo : String?,
            edaBanNo : String?,
        ) =
            DetailFragment().apply {
                arguments = bundleOf(
                    "kyujinNoString" to kyujinNoString, "edaBanString" to edaBanString,
                    "meiNoString" to meiNoString, "actionNoString" to actionNoString,
                    "kyujinNo" to kyujinNo, "edaBanNo" to edaBanNo
                )
            }
    }
    /**
     * Routes the listener-based back event to the same handler as tapping the screen's back
     * button.
     */
    override fun onBackPressed() {
        binding.jobDetailBack.callOnClick()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentDetailBinding.inflate(inflater, container, false)
        val view = binding.root
        // バックキーは戻るボタンと同じ処理にする
        view.setOnKeyListener { view, keyCode, event ->
            when (keyCode) {
                // Only the up event runs the back action, so one key press triggers it once; the
                // down event is returned as not consumed.
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        binding.jobDetailBack.callOnClick()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        // A view gets key events only while it has focus. Making the root focusable in touch mode
        // and requesting focus lets the key listener above receive the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()



        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks that arrive late see null and return early instead of throwing
        // from the binding getter.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept for onResume, which always runs after onViewCreated, so the !! there finds it set.
        viewDetail = view;
        // The layout must contain a SupportMapFragment with this id; otherwise !! throws here.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        // Assumes MainActivity is the host. The activity's notice and view items are hidden and
        // its back arrow is shown while this screen is up.
        val mainActivity = requireActivity() as MainActivity
        val mainBinding = mainActivity.binding
        mainBinding.notice.visibility = View.GONE
        mainBinding.view.visibility = View.GONE
        mainBinding.back.visibility = View.VISIBLE
        // The cancel link is kept only for action "2"; createDetailView may hide it later once the
        // start time is near.
        if(actionNoString != "2"){
            binding.cancelView.visibility = View.GONE
        }


        // アクセントカラー取得
        val color = ContextCompat.getColor(requireContext(),R.color.colorAccent)
        // Backキー戻る動作や戻るボタンタップ時に表示する求人一覧画面を差し替え
        val onClickListener = View.OnClickListener {
            // Keeps the accent color's hue and value but forces saturation to 1.0, so the back
            // icon is tinted with the most saturated form of the accent color.
            val hsvBack = FloatArray(3)
            Color.colorToHSV(color, hsvBack)
            hsvBack[1] = 1.0f
            binding.jobDetailBack.drawable.setTint(Color.HSVToColor(hsvBack))
            binding.jobDetailToolbarTitle.setTextColor(Color.BLACK)
            binding.jobDetailToolbarTitle.alpha = 1f
            // The restored list title depends on the mode: "しごと予定" for "2", otherwise "しごと候補".
            mainBinding.mainToolbarTitle.text = "しごと候補"
                if(actionNoString == "2"){
                    mainBinding.mainToolbarTitle.text = "しごと予定"
                }
            mainBinding.back.visibility = View.INVISIBLE
            mainBinding.notice.visibility = View.VISIBLE
            mainBinding.view.visibility = View.VISIBLE
            mainBinding.back.visibility = View.GONE
            mainBinding.help.visibility = View.GONE
            // Hides the detail toolbar and returns the three backgrounds faded by
            // setAppBarUIByScroll to full opacity (255) before leaving.
            binding.jobDetailToolbarArea.visibility = View.GONE
            binding.jobDetailToolbarArea.background.alpha = 255
            binding.jobDetailToolbar.background.alpha = 255
            binding.jobDetailToolbarDivider.background.alpha = 255
            // Pops this fragment's entry from the parent manager, returning to whatever screen was
            // shown before the detail.
            parentFragmentManager.popBackStack()
        }
        // The same listener is attached to the activity's back arrow and the in-screen back
        // button, so both leave the screen the same way.
        mainBinding.back.setOnClickListener(onClickListener)
        binding.jobDetailBack.setOnClickListener(onClickListener)

        // システムの戻る操作でも戻るボタンと同じ処理を行う
        val callback = object : OnBackPressedCallback(true) {
            // Registered with viewLifecycleOwner, so it is removed when the view is destroyed.
            // While it is registered it consumes system back and runs the shared back handler
            // instead of the default pop.
            override fun handleOnBackPressed() {
                onClickListener.onClick(view)
            }
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(viewLifecycleOwner, callback)

        val hsv = FloatArray(3)
        Color.colorToHSV(color,hsv)
        hsv[1]=0.0f

        // ヘルプ画面へのリンクを表示
        mainBinding.help.visibility = View.VISIBLE
        // Opens the help page in a CustomDialog, using the second page for action "2" and the
        // first otherwise; tapping outside dismisses it.
        mainBinding.help.setOnClickListener {
            var text = "https://jobhelp.example/help/app/syoukai_1.php"
            if(actionNoString == "2"){
                 text = "https://jobhelp.example/help/app/syoukai_2.php"
            }
            val dialog = CustomDialog(
                requireContext(),
                "ヘルプ",
                text,
                "",
                true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        //ナビゲーションを非表示に
        mainBinding.bottomNavi.visibility = View.GONE
        // The activity toolbar and bottom navigation are hidden because this screen draws its own
        // toolbar, which starts transparent.
        val mToolbar = mainBinding.toolbarArea
        mToolbar.visibility = View.GONE

        // All three toolbar backgrounds start at alpha 0 and become visible only as the user
        // scrolls.
        val background = binding.jobDetailToolbarArea.background
        background.alpha = 0
        val background2 = binding.jobDetailToolbar.background
        background2.alpha = 0
        val background3 = binding.jobDetailToolbarDivider.background
        background3.alpha = 0

        // プログレス表示
        binding.progressBar.visibility = View.VISIBLE
        val scrollview: ScrollView = binding.scrollview
        // Applies the alpha for the current offset, normally 0 on a fresh view, before any data
        // arrives.
        setAppBarUIByScroll(scrollview.scrollY)
        // 求人詳細取得処理
        val getDetailTask = GetJsonTask(activity as BaseActivity, requireContext(),
            TaskCallback { data ->
                if (_binding == null) return@TaskCallback
                // プログレス非表示
                binding.progressBar.visibility = View.GONE
                // Any JSONException while reading the detail response, such as a missing status or
                // data, lands in the outer catch and shows the data error dialog.
                try {
                    val json = JSONObject(data)
                    // Status 100 continues to building the screen. Status 410 only logs and
                    // returns, leaving the progress bar hidden and the content empty. Any other
                    // status shows the error dialog.
                    when (json.getInt("status")) {
                        100 -> {
                        }
                        410 -> {
                            Log.d("Welp-staff", "モバイル退避されています")
                            return@TaskCallback
                        }
                        else -> {
                            showDialog("しごと詳細取得エラー",
                                "しごと詳細の取得に失敗しました。\nしばらくたってからお試しください。")
                                .create().show()
                            return@TaskCallback
                        }
                    }

                    // ログ用データ保持
                    logKyujinNo = json.getJSONObject("data").getString("kyujin_no")
                    // getString throws if either key is missing, which sends control to the outer
                    // catch before anything is drawn.
                    logEdaBan = json.getJSONObject("data").getString("eda_ban")

                    // Plan modes draw straight from the detail data; only the other modes add the
                    // route lookup first.
                    if(actionNoString == "2" || actionNoString == "3"){
                        val data1 = json.getJSONObject("data")
                        createDetailView(data1)
                    } else {
                        // The nearest station is read from the "pref_date" preferences under
                        // "station_name". A missing value becomes the empty string and is refused
                        // below.
                        val station_cd = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE).getString("station_name", "")
                        if (station_cd != "") {
                            // The route callback captures json, the detail response, so the route
                            // result can be written into its "data" object before the view is
                            // built.
                            val routeTask = GetJsonTask(
                                activity as BaseActivity, requireContext(),
                                TaskCallback { data ->
                                    if (_binding == null) return@TaskCallback
                                    // A JSONException here, such as a missing err_cd, shows the
                                    // route error dialog and the view is not built. The same
                                    // happens for the two reads that createDetailView makes before
                                    // its own try.
                                    try {
                                        val json2 = JSONObject(data)
                                        val status = json2.getInt("status")
                                        val err_cd: String = json2.getString("err_cd")
                                        // Success needs both status 200 and err_cd "0". Otherwise
                                        // the out-of-area dialog is shown, but the view is still
                                        // built from the unchanged detail data.
                                        if (status == 200 && err_cd == "0") {
                                            keiroString = json2.getString("keiro")
                                            // Writes the route into the detail data, because
                                            // createDetailView reads "keiro" from the data rather
                                            // than from the field.
                                            json.getJSONObject("data").put("keiro",keiroString)
                                            if(json.getJSONObject("data").getInt("koutu_kbn") == 1) {
                                                // When koutu_kbn is 1 the returned fare is doubled,
                                                // so 480 becomes "960". It is stored back as a
                                                // string, and createDetailView's getInt still reads
                                                // it because org.json converts numeric strings.
                                                koutuKingakuString = (json2.getInt("koutu_kingaku") * 2).toString()
                                                json.getJSONObject("data").put("koutu_kingaku",koutuKingakuString)
                                            }
                                        } else {
                                            // 経路が取得できない場合はエリア範囲外として扱う
                                            showDialog("エリア範囲外",
                                            "現在、ご覧いただいている求人は\nプロフィールで設定いただいているエリアの範囲外となっております。\nこちらの求人へのご応募は承ることはできません。")
                                                .create().show()
                                        }
                                        // Reached after both branches above, so a route failure
                                        // reported by status still shows the job.
                                        val data1 = json.getJSONObject("data")
                                        createDetailView(data1)
                                    } catch (e: JSONException) {
                                        showDialog("経路取得エラー",
                                            "経路情報の取得に失敗しました。\n"+
                                                    "プロフィールの最寄駅設定が登録エリア範囲外になっている可能性があります。\n" +
                                                    "最寄駅設定を一度ご確認ください。")
                                            .create().show()
                                        e.printStackTrace()
                                    }
                                })
                            // If the job's station_name or kinmu_day is missing, the exception is
                            // only printed and the route task never runs, leaving the screen empty
                            // with the progress bar hidden.
                            try {
                                val station_name: String = json.getJSONObject("data").getString("station_name")
                                val day: String = json.getJSONObject("data").getString("kinmu_day")
                                // Slashes are removed, so a day in yyyy/MM/dd form is sent as
                                // yyyyMMdd.
                                val dayReplace = day.replace("/","")
                                routeTask.searchRoute(
                                    station_cd,
                                    station_name,
                                    dayReplace
                                )
                                // Runs asynchronously; this callback returns before the route
                                // result arrives.
                                routeTask.execute()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        else {
                            // An empty saved station stops here without building the view.
                            showDialog("経路取得エラー",
                                "最寄駅が登録されていません。\n最寄駅を登録してからお試しください。")
                                .create().show()
                            return@TaskCallback
                        }
                    }
                } catch (e: JSONException) {
                    showDialog("データ取得エラー",
                        "しごと詳細の取得に失敗しました。\nしばらくたってからお試しください。")
                        .create().show()
                    e.printStackTrace()
                }
            })
        // Plan modes request the detail by kyujinNoString alone; the other modes send all three
        // identifiers.
        if (actionNoString == "2" || actionNoString == "3") {
            getDetailTask.setJobPlanDetail(kyujinNoString)
        } else {
            getDetailTask.setJobDetail(
                kyujinNoString,
                edaBanString,
                meiNoString
            )
        }
        // The progress bar shown above stays visible until this task's callback hides it.
        getDetailTask.execute()



    }

    /**
     * Fills every view from one detail object and wires all click handlers; it is called from the
     * detail callback or from the route callback. The category code and headline are read before
     * the try, so a missing one propagates to the caller's catch. Any later JSONException stops
     * filling midway and shows the data error dialog, leaving earlier views as set. Order matters:
     * the mode block, then the punch state, then the regist_ck check each override the button
     * visibility chosen before them.
     */
    @Throws(JSONException::class)
    private fun createDetailView(data: JSONObject) {
        val mainActivity = requireActivity() as MainActivity
        val mainBinding = mainActivity.binding
        // firebaseログ用
        this.categoryId = data.getString("syokusyu_dai_cd")
        this.kyujinTitle = data.getString("kyujin_midashi")

        binding.footerLayout.visibility = View.VISIBLE
        // Dials the number shown in tokPhoneLabel at tap time with hyphens removed. The dial
        // screen opens only if some activity handles ACTION_DIAL, and any exception is ignored.
        binding.tokPhone.setOnClickListener {
            try {
                var intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:" + binding.tokPhoneLabel.text.toString().replace("-","")))
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            } catch (e : Exception) {

            }
        }
        try {

            // 通知で使用する情報を保持しておく
            kinmuStartTime = data.getString("kinmu_day") + " " + data.getString("m_start_time")
            // kinmuStartTime is later parsed with the pattern "yyyy/MM/dd HH:mm", so the reminders
            // depend on kinmu_day and m_start_time having those forms; a parse failure is caught
            // in setJob.
            kinmuTimeRange = data.getString("m_start_time")


            // 通知の文言表示用データ取得
            genbaName = data.getString("genba_name")


            // カテゴリーによってアイコン、ラインの色を変える
            val categoryMap = mapOf(
                "1" to Triple(R.drawable.job_category1, R.drawable.icn_work_01delivery, "配送（Delivery）"),
                "2" to Triple(R.drawable.job_category2, R.drawable.icn_work_02event, "イベント（Event）"),
                "3" to Triple(R.drawable.job_category3, R.drawable.icn_work_03food, "飲食（Food）"),
                "4" to Triple(R.drawable.job_category4, R.drawable.icn_work_04service, "サービス（Service）"),
                "5" to Triple(R.drawable.job_category5, R.drawable.icn_work_05office, "オフィス（Office）"),
                "6" to Triple(R.drawable.job_category6, R.drawable.icn_work_06amusement, "アミューズメント（Amusement）"),
                "7" to Triple(R.drawable.job_category7, R.drawable.icn_work_07architect, "建築（Architecture）"),
                "8" to Triple(R.drawable.job_category8, R.drawable.icn_work_08education, "教育（Education）"),
                "9" to Triple(R.drawable.job_category9, R.drawable.icn_work_09engineer, "エンジニア（Engineer）"),
                "10" to Triple(R.drawable.job_category10, R.drawable.icn_work_10medical, "医療（Medical）"),
                "11" to Triple(R.drawable.job_category11, R.drawable.icn_work_11beauty, "美容（Beauty）")
            )

            // Destructures the Triple into the line background, the category icon and the Firebase
            // title. A code outside "1"–"11" makes both views INVISIBLE, keeping their space, and
            // leaves categoryTitle unchanged.
            categoryMap[data.getString("syokusyu_dai_cd")]?.let { (lineColor, syokusyuColor, firebaseTitle) ->
                binding.line.setBackgroundResource(lineColor)
                binding.syokusyuImage.setImageResource(syokusyuColor)
                binding.line.visibility = View.VISIBLE
                binding.syokusyuImage.visibility = View.VISIBLE
                this.categoryTitle = firebaseTitle
            } ?: run {
                binding.line.visibility = View.INVISIBLE
                binding.syokusyuImage.visibility = View.INVISIBLE
            }

            // The same preferences file is read again near the end for regist_ck.
            val pref=requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            // After a successful route lookup this equals the route written into the data by the
            // route callback; otherwise it is the value the detail response carried.
            keiroString = data.getString("keiro")

            // Mode "1" leaves the default buttons unless the job is closed or has no route ("-"),
            // in which case the end button replaces the apply button.
            when (actionNoString) {
                "1" -> {
                    // 応募テキスト非表示
                    binding.applyText.visibility = View.GONE
                    // A job counts as closed when no slots remain (syoukai_zan ≤ 0) or
                    // kyujin_simekiri_flg is 1. Client contact and the favorite toggle are then
                    // hidden as well.
                    if(data.getInt("syoukai_zan") <= 0 || data.getInt("kyujin_simekiri_flg") == 1){
                        binding.applyButton.visibility = View.GONE
                        // 応募終了ボタン表示
                        binding.applyButtonFin.visibility = View.GONE
                        binding.applyButtonEnd.visibility = View.VISIBLE
                        // おしごと取消ボタン
                        binding.applyCancelButton.visibility = View.GONE
                        // 出勤、不出勤ボタン
                        binding.syukkinButton.visibility = View.GONE
                        binding.applyNotGoButton.visibility = View.GONE
                        // クライアント情報
                        binding.tokSeparator.visibility = View.GONE
                        binding.tokName.visibility = View.GONE
                        binding.tokPhone.visibility = View.GONE

                        binding.jobDetailWatch.visibility = View.GONE

                    } else if (data.getInt("syoukai_zan") > 0 && data.getInt("kyujin_simekiri_flg") != 1
                        && keiroString == "-"){
                        // For an open job whose route is "-", the end button is shown in place of
                        // the apply button and takes over its label.
                        binding.applyButton.visibility = View.GONE
                        binding.applyButtonEnd.visibility = View.VISIBLE
                        // Copies the apply button's label onto the end button.
                        binding.applyButtonEnd.text = binding.applyButton.text
                        binding.applyButtonFin.visibility = View.GONE
                        binding.applyCancelButton.visibility = View.GONE
                        binding.syukkinButton.visibility = View.GONE
                        binding.applyNotGoButton.visibility = View.GONE
                        binding.tokSeparator.visibility = View.GONE
                    }

                }
                "2" -> {
                    // Later route and map log requests from this screen send "yotei".
                    viewName = "yotei"
                    // 応募ボタン非表示
                    binding.applyButton.visibility = View.GONE
                    binding.applyButtonFin.visibility = View.GONE
                    binding.applyButtonEnd.visibility = View.GONE
                    // おしごと取消ボタン
                    binding.applyCancelButton.visibility = View.GONE
                    // 出勤、不出勤ボタン
                    binding.syukkinButton.visibility = View.VISIBLE
                    binding.applyNotGoButton.visibility = View.VISIBLE

                    binding.applyText.text = "※作業開始時間の10分前より出勤が可能になります"
                    binding.applyText.visibility = View.VISIBLE
                    binding.tokSeparator.visibility = View.VISIBLE
                    binding.tokName.visibility = View.VISIBLE
                    binding.tokPhone.visibility = View.VISIBLE
                    binding.tokNameLabel.text = data.getString("tok_gen_name")
                    binding.tokPhoneLabel.text = data.getString("tok_gen_tel")
                    // Uses the default locale. It parses kinmu_day with start_time, unlike
                    // kinmuStartTime, which uses m_start_time.
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
                    val now = Date()
                    val day = data.getString("kinmu_day")
                    val starttime = data.getString("start_time")
                    var toChangeDate: Date? = null
                    // A parse failure is printed and yields null.
                    toChangeDate = try{
                        sdf.parse("$day $starttime")
                    }catch (e: ParseException){
                        e.printStackTrace()
                        null
                    }
                    // 開始時刻までの残り時間（10分単位）
                    val b_int = (toChangeDate!!.time-now.time)/(1000*60*10)
                    // b_int counts whole ten-minute blocks until the start, truncated toward zero.
                    // A start 25 minutes ahead gives 2 and shows the not-go button. A start 9
                    // minutes ahead, or up to 9 minutes past, gives 0 and shows the attend button.
                    if(b_int < 1L){
                        binding.syukkinButton.visibility = View.VISIBLE
                        binding.applyNotGoButton.visibility = View.GONE
                    } else {
                        binding.syukkinButton.visibility = View.GONE
                        binding.applyNotGoButton.visibility = View.VISIBLE
                    }
                    // Once b_int is 0 or negative (under ten minutes left, or past the start), the
                    // cancel link is hidden.
                    if(b_int <= 0L){
                        binding.cancelView.visibility = View.GONE
                    }

                }
                "3" -> {
                    // 応募ボタン非表示
                    binding.applyButton.visibility = View.GONE
                    // 応募終了ボタン表示
                    binding.applyButtonFin.visibility = View.GONE
                    binding.applyButtonEnd.visibility = View.GONE
                    // おしごと取消ボタン
                    binding.applyCancelButton.visibility = View.VISIBLE
                    // 出勤、不出勤ボタン
                    binding.syukkinButton.visibility = View.GONE
                    binding.applyNotGoButton.visibility = View.GONE
                    binding.applyText.visibility = View.GONE
                    binding.tokSeparator.visibility = View.GONE

                    binding.jobDetailWatch.visibility = View.GONE

                }
            }

            // 出勤、退勤ボタンのアイコン変更
            val mySpannable: Spannable = SpannableString(" 　出勤する")
            // The leading space in each label is the character the icon span covers.
            val mySpannable2: Spannable = SpannableString(" 　退勤する")
            val d = ContextCompat.getDrawable(requireActivity(),R.drawable.icn_qrcode)
            // Bounds are a fixed 50×50 pixels, not scaled by screen density.
            d!!.setBounds(0, 0, 50, 50)
            val span = CenterImageSpan(d)
            // The single span instance covers index 0 of both spannables.
            mySpannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mySpannable2.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.syukkinButton.setText(mySpannable)
            binding.taikinButton.setText(mySpannable2)
            // The not-go button receives the same label and icon as the attend button.
            binding.applyNotGoButton.setText(mySpannable)

            // 打刻済みの場合、打刻内容を表示
            if(!data.isNull("start_time_kbn")){
                // 出勤ボタン等非表示
                binding.applyButton.visibility = View.GONE
                binding.applyButtonFin.visibility = View.GONE
                binding.applyButtonEnd.visibility = View.GONE
                binding.applyCancelButton.visibility = View.GONE
                binding.syukkinButton.visibility = View.GONE
                binding.applyNotGoButton.visibility = View.GONE
                binding.applyText.visibility = View.GONE
                binding.tokSeparator.visibility = View.GONE
                // 退勤ボタン出す
                binding.taikinButton.visibility = View.VISIBLE
                // 打刻時間表示
                binding.qrSyukkin.visibility = View.VISIBLE
                binding.qrTaikin.visibility = View.VISIBLE
                binding.qrKadou.visibility = View.VISIBLE
                // A punch-in record hides every action button except clock-out and shows the
                // clock-in time. The clock-out and worked-time fields show placeholders until
                // end_time_kbn is present.
                binding.qrSyukkin.text = data.getString("start_time_dakoku")
                binding.qrTaikin.text = "未打刻"
                binding.qrKadou.text = "00:00"
                binding.qrDakokuLayout.visibility = View.VISIBLE

            }
            // A punch-out record replaces the placeholders with the real values, hides clock-out
            // and switches the three boxes to the compact detail style.
            if(!data.isNull("end_time_kbn")) {
                binding.qrTaikin.text = data.getString("end_time_dakoku")
                binding.qrKadou.text = data.getString("kinmujikan")
                binding.taikinButton.visibility = View.GONE
                binding.qrSyukkinLayout.setBackgroundResource(R.drawable.view_qr_dakoku_detail)
                binding.qrTaikinLayout.setBackgroundResource(R.drawable.view_qr_dakoku_detail)
                binding.qrKadouLayout.setBackgroundResource(R.drawable.view_qr_dakoku_detail)
                binding.qrSyukkinView.visibility = View.GONE
                binding.qrTaikinView.visibility = View.GONE
                // Converts dp to pixels with the display density; for example, 10 dp at density
                // 2.0 gives 20 px.
                val dpMargin10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, this.context?.getResources()?.getDisplayMetrics()).toInt()
                val dpMargin15 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, this.context?.getResources()?.getDisplayMetrics()).toInt()
                val dpMargin20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this.context?.getResources()?.getDisplayMetrics()).toInt()
                val dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, this.context?.getResources()?.getDisplayMetrics()).toInt()
                // The outer row gets 20 dp side margins and 15 dp top and bottom margins.
                val qrLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                qrLayoutParams.setMargins(dpMargin20,dpMargin15,dpMargin20,dpMargin15)
                binding.qrDakokuLayout.layoutParams = qrLayoutParams
                // Width 0 with weight 1 splits the row evenly into three 35 dp high boxes. The
                // first two share this params object with a 10 dp right margin; the last has no
                // margin.
                val qrSubLayoutParams1 = LinearLayout.LayoutParams(0,dpHeight)
                qrSubLayoutParams1.setMargins(0,0,dpMargin10,0)
                qrSubLayoutParams1.weight = 1f
                binding.qrSyukkinLayout.layoutParams = qrSubLayoutParams1
                binding.qrTaikinLayout.layoutParams = qrSubLayoutParams1
                val qrSubLayoutParams2 = LinearLayout.LayoutParams(0,dpHeight)
                qrSubLayoutParams2.weight = 1f
                binding.qrKadouLayout.layoutParams = qrSubLayoutParams2
            }


            // 求人詳細データ設定
            mainBinding.mainToolbarTitle.text = data.getString("kyujin_midashi")
            // The job headline is shown in the activity title, the detail toolbar title and the
            // page header.
            binding.jobDetailToolbarTitle.text = data.getString("kyujin_midashi")
            binding.kyujinMidashi.text = data.getString("kyujin_midashi")
            // Formats with grouping separators, so 12500 becomes "¥12,500".
            binding.kyuTotalKingaku.text = "¥" + String.format("%,d", data.getInt("kyu_total_kingaku"))
            // koutu_kbn 0 shows no travel cost. Otherwise koutu_kingaku is shown, which is the
            // doubled fare after a successful route lookup.
            if(data.getInt("koutu_kbn") == 0){
                binding.koutu.text = "交通費 支給なし"
            }else{
                binding.koutu.text = "交通費 ¥" + String.format("%,d", data.getInt("koutu_kingaku"))
            }
            binding.jikyu.text = "時給 ¥" + String.format("%,d", data.getInt("jikyu_kingaku"))
            binding.clientName.text = data.getString("tok_name")
            // URLがあるならURL追加
            binding.clientUrl.text = data.optString("tok_url", "")
            binding.genbaName.text = data.getString("genba_name")
            binding.kinmuDay.text = data.getString("kinmu_day_d")
            // With m_start_time "09:00", m_end_time "18:00", zan_time_ck 1 and zan_time "1h" this
            // reads "09:00〜18:00 見込残業あり(1h)". Any zan_time_ck other than 1 gives " 見込残業なし".
            binding.sagyouTime.text = data.getString("m_start_time") + "〜" + data.getString("m_end_time") + if (data.getInt("zan_time_ck") == 1) " 見込残業あり("+data.getString("zan_time")+")" else " 見込残業なし"
            binding.breakTime.text =
                "通常休憩(" + data . getString ("break_tuu_time") + ") 深夜休憩(" + data.getString("break_sin_time") + ")"
            binding.breakTimeMemo.text = data.getString("break_time_memo")
            binding.sagyonaiyou.text = data.getString("sagyonaiyou")
            binding.station.text = data.getString("station_name")
            // Sends a route-view log request whose reply is only logged, then shows keiroString as
            // it is at tap time.
            binding.keiro.setOnClickListener {
                val getDetailTask = GetJsonTask(activity as BaseActivity, requireContext(),
                    TaskCallback { data ->
                        try {
                            val json = JSONObject(data)
                            when (json.getInt("status")) {
                                100 -> {
                                    Log.d("Welp_staff", json.getJSONObject("message_list").getString("error"))
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    })

                // The third argument is empty when kyujinNoString equals logKyujinNo; otherwise it
                // is kyujinNoString.
                getDetailTask.searchRouteLog(
                    logKyujinNo,
                    logEdaBan,
                    if (kyujinNoString == logKyujinNo) "" else kyujinNoString,
                    viewName,
                    "route"
                )
                getDetailTask.execute()
                val dialog = CustomDialog(
                    activity as Context,
                    "経路",
                    "",
                    keiroString,
                    false
                )
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
            // This text also feeds the geocoder and the maps query below.
            binding.address.text = data.getString("addr1") + " " + data.getString("addr2")
            // Logs the map view like the route dialog, except that kyujinNoString is always
            // passed, then opens an external map searching for the address text.
            binding.mapText.setOnClickListener {
                val getDetailTask = GetJsonTask(activity as BaseActivity, requireContext(),
                    TaskCallback { data ->
                        try {
                            val json = JSONObject(data)
                            when (json.getInt("status")) {
                                100 -> {
                                    Log.d("Welp_staff", json.getJSONObject("message_list").getString("error"))
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    })
                getDetailTask.mapLog(
                    logKyujinNo,
                    logEdaBan,
                    kyujinNoString,
                    viewName,
                    "map"
                )
                getDetailTask.execute()
                // A geo URI with 0,0 coordinates and a q parameter asks the map app to search for
                // the text.
                val uri = "geo:0,0?q=" + binding.address.text
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Setting the package limits the intent to that one maps app instead of offering a
                // chooser.
                intent.`package` = "com.google.android.apps.maps"
                startActivity(intent)
            }
            try {
                val mapAddress = binding.address.text.toString()
                // Geocoding runs on a new background thread because Geocoder can block; the marker
                // is placed back on the UI thread.
                Thread {
                    // When geocoding throws or finds nothing, the marker falls back to the fixed
                    // coordinate given here.
                    val latAndLng = (try {
                        getLocationFromAddress(mapAddress)
                    } catch (e: Exception) {
                        null
                    }) ?: LatLng(35.685175, 139.7502246)
                    activity?.runOnUiThread {
                        // The view may be gone by the time geocoding finishes, so the binding is
                        // checked before the child fragment manager is used.
                        if (_binding == null) return@runOnUiThread
                        // getMapAsync delivers the map once it is ready, or right away if it already is.
                        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?)?.getMapAsync { map ->
                            map.addMarker(
                                MarkerOptions()
                                    .position(latAndLng)
                                    .title(mapAddress)
                            )
                            // Centres the camera on the marker at zoom 15. Each call of
                            // createDetailView adds another marker.
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latAndLng, 15F))
                        }
                    }
                }.start()
            }catch (e: Exception){
            }
            // meet_time is shown as a number of minutes before the start.
            binding.meetPlace.text = data.getString("meet_place")
            binding.meetTime.text = data.getString("meet_time") + "分前"
            binding.mitijyun.text = data.getString("mitijyun")
            binding.jikyuKingaku.text = String.format("%,d", data.getInt("jikyu_kingaku")) + "円"
            // Resets the field from the data, which after a successful route lookup already holds
            // the doubled fare. setJob and ApprovalFragment use this value.
            koutuKingakuString = data.getInt("koutu_kingaku").toString()
            binding.koutuKingaku.text = String.format("%,d", data.getInt("koutu_kingaku")) + "円"
            binding.jisanbutu.text = data.getString("jisanbutu")
            binding.fukusou.text = data.getString("fukusou")
            binding.tokMemo.text = data.getString("tok_memo")

            // Captured for ApprovalFragment when the approval row is tapped.
            val kinmuDay = data.getString("kinmu_day")
            // The approval row reads as the provisional contract, or as the final contract for
            // mode "2".
            binding.approval.text = "(仮)雇用契約書(兼) 就業条件通知書(詳細)"
            binding.approvalText.text = "(仮)雇用契約書(兼) 就業条件通知書(詳細)"
            if(actionNoString == "2"){
                binding.jobDetailWatch.visibility = View.GONE
                binding.approval.text = "雇用契約書(兼) 就業条件通知書(詳細)"
                binding.approvalText.text = "雇用契約書(兼) 就業条件通知書(詳細)"
            }
            // The earlier titles written to approvalText are replaced here. It ends as "あり" unless
            // syounin_kbn is 0, which makes it "なし".
            binding.approvalText.text = "あり"
            if(data.getInt("syounin_kbn") == 0){
                binding.approvalText.text = "なし"
            }
            // The approval screen receives the current activity title so it can restore it. The
            // activity toolbar is then shown with the approval title, and the container is
            // replaced with a back-stack entry.
            binding.approval.setOnClickListener {
                val kbn = if(actionNoString == "2") "yotei" else "kouho"
                // kbn mirrors viewName: "yotei" for mode "2", "kouho" otherwise.
                var fragment = ApprovalFragment.newInstance(
                    logKyujinNo,
                    logEdaBan,
                    kbn,
                    kyujinNoString,
                    edaBanString,
                    meiNoString,
                    actionNoString,
                    kinmuDay,
                    mainBinding.mainToolbarTitle.text.toString(),
                    koutuKingakuString
                )
                mainBinding.toolbarArea.visibility = View.VISIBLE
                mainBinding.mainToolbarTitle.text = binding.approval.text
                val fragmentManager = requireActivity().supportFragmentManager

                fragmentManager.beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.container, fragment)
                }.commit()
            }


            // The listener captures data and reads the job fields from it at tap time for
            // PenaltyExplainActivity.
            binding.cancelView.setOnClickListener {
                // ペナルティ説明画面へ遷移
                val intent = Intent(activity, PenaltyExplainActivity::class.java)
                intent.putExtra("kyujin_midashi", data.getString("kyujin_midashi"))
                intent.putExtra("kinmu_day_d", data.getString("kinmu_day_d"))
                intent.putExtra("kinmu_day", data.getString("kinmu_day"))
                intent.putExtra("start_time", data.getString("start_time"))
                intent.putExtra("end_time", data.getString("end_time"))
                intent.putExtra("syoukai_no",kyujinNoString)
                intent.putExtra("kyujin_no",kyujinNo)
                intent.putExtra("eda_ban",edaBanNo)
                startActivity(intent)
            }



            // Fills the deadline, payment and summary rows.
            binding.senkoshimekiriTimeLabel.text = data.getString("senkou_simekiri_time")
            binding.shiharaiDay.text = data.getString("shiharai_day")
            binding.shiharaiKbn.text = data.getString("shiharai_kbn")
            // Drops the first five characters of kinmu_day_d before adding the start and end
            // times.
            binding.kinmu.text =
                "${data.getString("kinmu_day_d").substring(5)} ${data.getString("m_start_time")}～${data.getString("m_end_time")}"
            binding.kyuTotalKingakuYotei.text =
                "¥" + String.format("%,d", data.getInt("kyu_total_kingaku"))
            // Read as a string and compared with "0"; a numeric 0 in the JSON also reads back as
            // "0".
            val syouninKbn = data.getString("syounin_kbn")
            // A job with syounin_kbn "0" needs a confirmation before setJob; any other job applies
            // at once. koutuKingakuString was assigned above, so the !! holds whenever this
            // listener runs.
            binding.applyButton.setOnClickListener {
                // 承認なし求人の場合
                if (syouninKbn == "0") {
                    showDialog(
                        "",
                        "「承認なし求人」のため応募した時点で採用となります。よろしいですか？"
                    )
                        .setCancelable(false)
                        .setPositiveButton("応募"){ dialog, which ->
                            // ボタンを押下したときの処理
                            setJob(kyujinNoString , edaBanString, meiNoString , keiroString, koutuKingakuString!!)
                        }
                        .setNegativeButton("キャンセル", null).create().show()
                    return@setOnClickListener
                }
                setJob(kyujinNoString, edaBanString, meiNoString , keiroString, koutuKingakuString!!)
            }
            // The button is disabled for two seconds against double taps. OK opens
            // ScanQRcodeFragment with the log identifiers and the referral number.
            binding.syukkinButton.setOnClickListener {
                EnableWaitHandler.enableWaitHandler(2_000L,binding.syukkinButton)
                showDialog(
                    "",
                    "QRコードを読み込む"
                )
                    .setPositiveButton("OK") { dialog, which ->
                        val fragment = ScanQRcodeFragment()
                        // The scanner screen receives the log job number, branch number and
                        // kyujinNoString under the keys below.
                        val args = Bundle()
                        args.putString("logKyujinNo", logKyujinNo)
                        args.putString("logEdaBan", logEdaBan)
                        args.putString("syoukai", kyujinNoString)
                        fragment.arguments = args
                        val fragmentManager = requireActivity().supportFragmentManager
                        fragmentManager.beginTransaction().apply {
                            addToBackStack(null)
                            replace(R.id.container, fragment)
                        }.commit()
                    }
                    .setNegativeButton("キャンセル", null).create().show()

            }
            // Clock-out follows the same flow as clock-in and opens the same scanner with the same
            // arguments.
            binding.taikinButton.setOnClickListener {
                EnableWaitHandler.enableWaitHandler(2_000L,binding.taikinButton)
                showDialog(
                    "",
                    "QRコードを読み込む"
                )
                    .setPositiveButton("OK") { dialog, which ->
                        val fragment = ScanQRcodeFragment()
                        val args = Bundle()
                        args.putString("logKyujinNo", logKyujinNo)
                        args.putString("logEdaBan", logEdaBan)
                        args.putString("syoukai", kyujinNoString)
                        fragment.arguments = args
                        val fragmentManager = requireActivity().supportFragmentManager
                        fragmentManager.beginTransaction().apply {
                            addToBackStack(null)
                            replace(R.id.container, fragment)
                        }.commit()
                    }
                    .setNegativeButton("キャンセル", null).create().show()
            }

            // おしごと取消ボタンクリック
            binding.applyCancelButton.setOnClickListener {
                // 取消し画面に遷移
                mainBinding.toolbarArea.visibility = View.VISIBLE
                // The current activity title is read for CancelFragment before being replaced by
                // the cancel title.
                val fragment2 = CancelFragment.newInstance(kyujinNoString, mainBinding.mainToolbarTitle.text.toString())
                mainBinding.mainToolbarTitle.text = "お仕事への応募の取り消し"
                val fragmentManager2 = requireActivity().supportFragmentManager
                // The commit is made inside apply, so the replacement and back-stack entry are
                // committed together.
                fragmentManager2.beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.container, fragment2)
                    commit()
                }
            }

            // A regist_ck of 1 overrides every earlier button choice: apply is shown with the end
            // drawable, loses its click handler and is disabled for ten seconds. A missing key
            // (-1) or any other value hides the alert area instead.
            if(pref.getInt("regist_ck", -1) == 1){
                binding.applyButton.visibility = View.VISIBLE
                binding.applyButton.setBackgroundResource(R.drawable.job_apply_end) // 応募ボタンを活動中ボタンに
                binding.applyButton.setOnClickListener(null) // タップ時の処理を外す
                binding.applyButtonFin.visibility = View.GONE       // 応募完了ボタンを非表示
                binding.applyButtonEnd.visibility = View.GONE       // 応募終了ボタン非表示
                // おしごと取消ボタン
                binding.applyCancelButton.visibility = View.GONE    // おしごと取消ボタン非表示
                binding.syukkinButton.visibility = View.GONE       // 出勤ボタン非表示
                binding.applyNotGoButton.visibility = View.GONE       // 不出勤ポタン非表示
                EnableWaitHandler.enableWaitHandler(10_000L,binding.applyButton)
            } else {// アラートを消す
                binding.alertArea.visibility = View.GONE
                binding.alertArea.setOnClickListener(null)
            }

            // クライアントレビュー表示
            binding.tvVeryGoodValue.text = data.getString("yoi_count")
            // Review counts are shown as they come in the response.
            binding.tvGoodValue.text = data.getString("hutu_count")
            binding.tvBadValue.text = data.getString("warui_count")
            // The review screen receives tok_cd, read from the data at tap time.
            binding.reviewListButton.setOnClickListener {
                // レビュー画面へ遷移
                val fragment = ReviewFragment()
                val bundle = Bundle()
                bundle.putString("tok_cd",data.getString("tok_cd"))
                fragment.arguments = bundle

                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.container, fragment)
                    .commit()
            }

            // 画像のURLをリストに格納
            val imagesUrls = getImageUrlsFromResponse(data)
            // ViewPager の Adapter をセットする
            binding.imgJobs.adapter = ImageUrlPagerAdapter(requireActivity(), imagesUrls)

            // Paints black behind the image pager and ties the indicator to it.
            binding.imgJobs.setBackgroundColor(Color.BLACK)
            binding.indicator.setupWithViewPager(binding.imgJobs, true)

            // おしごとのお気に入り
            try {
                // The favorite starts checked when work_favorite_kbn is "1". A missing key throws,
                // and the empty catch leaves the toggle without a click handler.
                val isPressed = "1"==data.getString("work_favorite_kbn")
                binding.jobDetailWatch.isChecked = isPressed
                binding.jobDetailWatch.setOnClickListener {
                    it.performHapticFeedback(
                        HapticFeedbackConstants.KEYBOARD_TAP
                    )
                    // The value read in the click listener is the toggle's state at tap time. It
                    // picks between set and delete, and a failed reply restores the opposite
                    // state.
                    val isChecked = binding.jobDetailWatch.isChecked
                    val watchTask = GetJsonTask(
                        activity as BaseActivity, activity as BaseActivity,
                        TaskCallback { data ->
                            if (_binding == null) return@TaskCallback
                            try {
                                // Gsonを使ってJSONデータをオブジェクトに変換する
                                val gson = Gson()
                                val commonResponse = gson.fromJson(data,CommonResponse::class.java)
                                // Only status 100 keeps the new state; any other status, or
                                // unparsable JSON, reverts it.
                                when (commonResponse.status) {
                                    100 -> {
                                        binding.jobDetailWatch.isChecked = isChecked
                                    }
                                    else -> {
                                        // 通信失敗やエラーの場合には元の状態に戻す
                                        binding.jobDetailWatch.isChecked = !isChecked
                                    }
                                }
                            }catch (e:JsonSyntaxException){
                                // 通信失敗やエラーの場合には元の状態に戻す
                                binding.jobDetailWatch.isChecked = !isChecked
                            }
                        })
                    if(isChecked){
                        watchTask.setWatch(kyujinNoString,edaBanString,"syousai")
                    }else{
                        watchTask.deleteWatch(kyujinNoString,edaBanString,"syousai")
                    }
                    // The toggle can be tapped again before this reply arrives; each reply acts on
                    // its own captured isChecked.
                    watchTask.execute()
                }
            } catch (e:java.lang.Exception){}


            // アニメーションの初期姿勢
            binding.jobDetailToolbarArea.background.alpha = 0
            // Resets the toolbar to transparent after the data is in place, then reapplies the
            // alpha for the current offset.
            binding.jobDetailToolbar.background.alpha = 0
            binding.jobDetailToolbarTitle.alpha = 0f
            binding.jobDetailToolbarTitle.visibility = View.GONE
            val scrollview: ScrollView = binding.scrollview
            setAppBarUIByScroll(scrollview.scrollY)
            // Each scroll change recomputes the toolbar alpha from the new offset.
            scrollview.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Log.w("scroll", "scrollX: $scrollX, scrollY: $scrollY, oldScrollX: $oldScrollX, oldScrollY: $oldScrollY")
                Log.w("scroll","$v")
                Log.w("scroll","${v.height}")
                setAppBarUIByScroll(scrollY)
            }
            // Posted so scrollTo runs after layout, when the content is tall enough to reach the
            // saved offset.
            scrollview.post {
                scrollview.scrollTo(0, scrollPosition)
            }

            // Firebase
            val bundle = Bundle()
            // toString on a null value puts the text "null" into the event.
            bundle.putString("kyujin_cd",kyujinNoString.toString())
            bundle.putString("kyujin_title", kyujinTitle.toString())
            bundle.putString("category_cd",categoryId.toString())
            bundle.putString("category_title",categoryTitle.toString())
            Firebase.analytics.logEvent("job_detail_view",bundle)

        }catch (e: JSONException) {
            // Reached for any JSONException inside the try, after part of the screen may already
            // be filled.
            showDialog("データ取得エラー",
                "しごと詳細の取得に失敗しました。\nしばらくたってからお試しください。")
                .create().show()
            e.printStackTrace()
        }

    }




    /**
     * スクロール量に合わせてUIのトランザレンシー（ツールバー、タイトル）をアニメーションさせる
     * @param scrollY スクロールした量
     */
    private fun setAppBarUIByScroll(scrollY: Int) {
        // スクロール量の半分を透明度(0〜255)とし、その割合も計算する
        var alpha = (scrollY.toInt() / 2).toInt().toDouble()
        // scrollY 300 gives alpha 150 and a title alpha of about 0.59. scrollY 600 gives 300,
        // which is clamped to 255 and 1.0. A negative offset gives 0.
        alpha = if (alpha > 0xff) 0xff.toDouble() else alpha
        alpha = if (alpha < 0) 0.toDouble() else alpha
        val tintAlpha = alpha.toInt().toFloat() / 0xff.toFloat()

        // 透明度を保存する
        activeAlpha = alpha.toInt()
        // Saved so onResume can restore the same look without waiting for a scroll event.
        activeAlphaFloat = tintAlpha

        // 透明度を変更する
        binding.jobDetailToolbarArea.background.alpha = alpha.toInt()
        binding.jobDetailToolbarDivider.background.alpha = alpha.toInt() // 下線（仕切り）
        binding.jobDetailToolbar.background.alpha = alpha.toInt() // ツールバーの背景
        binding.jobDetailToolbarTitle.alpha = tintAlpha // ツールバーのタイトル

        // The title appears once alpha is above 0, which happens from scrollY 2, because 1 / 2
        // truncates to 0.
        if(alpha > 0){
            binding.jobDetailToolbarTitle.visibility = View.VISIBLE
        } else {
            binding.jobDetailToolbarTitle.visibility = View.GONE
        }
    }



    // 画像URLをリストに格納する（非null判定あり）
    @Throws(JSONException::class)
    private fun getImageUrlsFromResponse(data: JSONObject): List<String> {
        // Collects up to three URLs in the order image_1, image_2, image_3. Each read is tried
        // separately, so a missing or malformed entry is skipped without affecting the others. The
        // list is empty if none are present.
        val imageUrls = mutableListOf<String>()
        // image_1からimage_3までの項目を処理
        try {
            val imageUrl1 = data.getJSONObject("image_1").getString("img_url")
            if (Objects.nonNull(imageUrl1)) {
                imageUrls.add(imageUrl1)
            }
        }catch (e: Exception){

        }
        try {
            val imageUrl2 = data.getJSONObject("image_2").getString("img_url")
            if (Objects.nonNull(imageUrl2)) {
                imageUrls.add(imageUrl2)
            }
        }catch (e: Exception){

        }
        try {
            val imageUrl3 = data.getJSONObject("image_3").getString("img_url")
            if (Objects.nonNull(imageUrl3)) {
                imageUrls.add(imageUrl3)
            }
        }catch (e: Exception){

        }
        return imageUrls
    }


    /**
     * Shows the progress bar and sends the apply request. On status 100 it schedules two reminders
     * and switches to the completed button; the parameters shadow the fields of the same names.
     */
    private fun setJob(kyujinNoString:String? , edaBanString : String?, meiNoString : String?, keiroString : String?, koutuKingakuString: String) {
        // プログレス表示
        binding.progressBar.visibility = View.VISIBLE
        // 応募ボタンが何度も押せないように一定時間応募ボタン無効に
        EnableWaitHandler.enableWaitHandler(10_000L,binding.applyButton)
        // This callback also returns early if the view was destroyed while the request was
        // running.
        val applyTask = GetJsonTask(activity as BaseActivity, requireContext(),
            TaskCallback { data ->
                if (_binding == null) return@TaskCallback
                // プログレス非表示
                binding.progressBar.visibility = View.GONE
                try {
                    val json = JSONObject(data)
                    // Status 100 continues below. Status 310 shows the server's message and turns
                    // the apply button into the end style. Any other status shows a generic
                    // failure and shows the completed-state button.
                    when (json.getInt("status")) {
                        100 -> {
                            // 成功時
                        }
                        310 -> {
                            showDialog("お仕事応募エラー",
                                json.getJSONObject("message_list").getString("error"))
                                .create().show()
                            // The apply button stays visible in the end style after a 310 reply.
                            binding.applyButton.visibility = View.VISIBLE
                            binding.applyButton.setBackgroundResource(R.drawable.job_apply_end) // 応募ボタンを活動中ボタンに
                            binding.applyButtonFin.visibility = View.GONE
                            binding.applyButtonEnd.visibility = View.GONE       // 応募終了ボタン非表示
                            return@TaskCallback
                        }
                        else -> {
                            showDialog("お仕事応募エラー",
                                "お仕事応募に失敗しました。\nしばらくたってからお試しください。")
                                .create().show()
                            binding.applyText.visibility = View.GONE
                            binding.applyButton.visibility = View.GONE
                            // A failure other than 310 still swaps in the completed-state button
                            // and hides the apply text.
                            binding.applyButtonFin.visibility = View.VISIBLE
                            return@TaskCallback
                        }
                    }

                    // 就業開始時間の2時間前、24時間前に通知
                    if(kinmuStartTime != null) {
                        // Reminders are skipped when kinmuStartTime was never set, such as when
                        // createDetailView failed before assigning it.
                        try {
                            // Locale.JAPAN fixes the parse rules regardless of the device locale.
                            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN)
                            val workDate: Date? = sdf.parse(kinmuStartTime) // yyyy/MM/dd HH:mm形式の出勤日時

                            if (workDate != null) {
                                // 24時間前
                                val oneDayBefore = workDate.time - (24 * 60 * 60 * 1000)
                                // The IDs come from the referral number's hashCode, so applying
                                // again for the same job reuses the same two IDs. A null number
                                // gives IDs 1 and 2.
                                val notificationID = (kyujinNoString?.hashCode() ?: 0)
                                // The first reminder fires 86,400,000 ms, or 24 hours, before the
                                // work start.
                                NotificationUtil.scheduleAlarm(requireContext(), oneDayBefore,notificationID+1,"おしごと24時間前通知（"+kinmuTimeRange+"開始）","【"+genbaName+"】のおしごと開始24時間前です。")
                                // 2時間前
                                val twoHoursBefore = workDate.time - (2 * 60 * 60 * 1000)
                                // The second reminder fires 7,200,000 ms, or 2 hours, before the
                                // start.
                                NotificationUtil.scheduleAlarm(requireContext(), twoHoursBefore,notificationID+2,"おしごと2時間前通知（"+kinmuTimeRange+"開始）","【"+genbaName+"】のおしごと開始2時間前です。")

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Shown only after status 100, whether or not the reminders were scheduled.
                    showDialog("お仕事応募完了",
                        "お仕事に応募しました。")
                        .create().show()
                    binding.applyText.visibility = View.GONE
                    binding.applyButton.visibility = View.GONE
                    binding.applyButtonFin.visibility = View.VISIBLE
                } catch (e: JSONException) {
                    showDialog("データ取得エラー",
                        "お仕事応募に失敗しました。\nしばらくたってからお試しください。")
                        .create().show()
                    e.printStackTrace()
                }
            })
        // The arguments are the values the apply handler passed, with koutuKingakuString non-null.
        applyTask.setJobDetailApply(kyujinNoString,edaBanString, meiNoString, keiroString,koutuKingakuString)
        applyTask.execute()
    }

    /**
     * Only stores the map; markers are placed through a separate getMapAsync call in
     * createDetailView.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap;

    }


    /**
     * Blocking lookup, called from the background thread in createDetailView. It returns the first
     * of up to five matches.
     */
    private fun getLocationFromAddress(strAddress: String): LatLng? {
        val coder = Geocoder(requireContext())
        val address: List<Address>?
        var p1: LatLng? = null
        try {
            address = coder.getFromLocationName(strAddress, 5)
            // A null result returns null. An empty list makes address[0] throw, which the catch
            // turns into a null return.
            if (address == null) {
                return null
            }
            val location : Address = address[0]
            location.latitude
            location.longitude
            // Only latitude and longitude are kept from the match.
            p1 = LatLng(location.latitude, location.longitude )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Null when no match was found or the lookup threw.
        return p1
    }

    override fun onPause() {
        super.onPause()
        // The binding is still valid in onPause, so the offset saved here can be restored when the
        // view is rebuilt.
        scrollPosition = binding.scrollview.scrollY
    }


    override fun onResume() {
        super.onResume()

        // 戻るボタンを押した時、アニメーションの進捗を、保存しておいた進捗度まで戻す
        binding.jobDetailToolbarArea.background.alpha = activeAlpha
        binding.jobDetailToolbar.background.alpha = activeAlpha
        binding.jobDetailToolbarDivider.background.alpha = activeAlpha
        binding.jobDetailToolbarTitle.alpha = activeAlphaFloat
        if(activeAlpha > 0){
            binding.jobDetailToolbarTitle.visibility = View.VISIBLE
        } else {
            binding.jobDetailToolbarTitle.visibility = View.GONE
        }

        // The status check runs with a null callback on every resume, using the root view saved in
        // onViewCreated.
        val statusTask = GetJsonTask(
            activity as BaseActivity, requireContext(),
            null
        )
        statusTask.setStatusCheckByView(
            requireContext(),
            viewDetail!!
        )
        statusTask.execute()
    }

}
