/*
 * Shows contract and working-condition details loaded from the server and lets the user request
 * the contract as a PDF. newInstance stores every request value in the fragment arguments, and the
 * getters read them back. onViewCreated reshapes MainActivity's toolbar and starts a GetJsonTask
 * whose callback fills the views through createDetailView. The apply button there calls
 * downloadPdf, which runs a GetObjectTask. _binding exists only from onCreateView until
 * onDestroyView, so both async callbacks return early once it is null.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.databinding.FragmentApprovalBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.GetObjectTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.EnableWaitHandler
import org.json.JSONException
import org.json.JSONObject

class ApprovalFragment : BaseFragment() {

    /**
     * Nullable backing field for the view binding. It is set in onCreateView and cleared in
     * onDestroyView, and it doubles as the "view still alive" flag for the task callbacks.
     */
    private var _binding: FragmentApprovalBinding? = null
    /**
     * Each getter reads the arguments bundle on every access. It returns null when the key was
     * stored as null or when the arguments were never set.
     */
    val syoukaiNoString: String? get() = arguments?.getString("syoukaiNoString")

    val meiNoString: String? get() = arguments?.getString("meiNoString")
    val actionNoString: String? get() = arguments?.getString("actionNoString")
    val titleString: String? get() = arguments?.getString("titleString")
    /**
     * Holds the activity's toolbar title view, assigned in onViewCreated. The error dialogs read
     * its current text with title!!, so they can only run after onViewCreated.
     */
    private var title: TextView? = null
    val dateString: String? get() = arguments?.getString("dateString")
    val koutuKingakuString: String? get() = arguments?.getString("koutuKingakuString")

    val edaBanString: String? get() = arguments?.getString("edaBanString")

    val logKyujinNo: String? get() = arguments?.getString("logKyujinNo")

    val logEdaBan: String? get() = arguments?.getString("logEdaBan")

    val viewName: String? get() = arguments?.getString("viewName")

    /**
     * Throws if used outside the onCreateView–onDestroyView window. Callbacks must check _binding
     * first.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentApprovalBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Only ACTION_UP is handled, so one press pops the back stack once even though both down
        // and up events arrive here.
        root.setOnKeyListener{ _, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP){
                // Both the hardware back key and the toolbar back button set the toolbar title to
                // titleString and then pop this fragment.
                val mainActivity = requireActivity() as MainActivity  // activityからMainActivityを取得
                mainActivity.binding.mainToolbarTitle.text = titleString
                parentFragmentManager.popBackStack()
                return@setOnKeyListener true
            }
            false
        }

        // The key listener only receives events while the root view holds focus, so it is made
        // focusable in touch mode and given focus here.
        root.isFocusableInTouchMode = true
        root.requestFocus()


        return root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as MainActivity  // activityからMainActivityを取得

        // Stores the activity's own TextView rather than its text. Later reads see whatever the
        // toolbar shows at that moment.
        title = mainActivity.binding.mainToolbarTitle
        mainActivity.binding.notice.visibility = View.GONE
        mainActivity.binding.help.visibility = View.INVISIBLE
        mainActivity.binding.view.visibility = View.GONE
        mainActivity.binding.back.visibility = View.VISIBLE
        // Same back behaviour as the key listener, bound to the toolbar's back view.
        mainActivity.binding.back.setOnClickListener({
            mainActivity.binding.mainToolbarTitle.text = titleString
            parentFragmentManager.popBackStack()
        })
        mainActivity.binding.bottomNavi.visibility = View.GONE

        binding.progressBar.visibility = View.VISIBLE

        val task = GetJsonTask(mainActivity, requireContext(), object:
                TaskCallback{
                override fun onTaskComplete(result: String?) {
                    // The response can arrive after the view is destroyed. Returning here keeps
                    // the binding getter from throwing.
                    if (_binding == null) return

                    // ProgressBarを非表示
                    binding.progressBar.visibility = View.GONE
                    try {
                        // Jsonを取得
                        val jsonObject = JSONObject(result)
                        // Only status 100 counts as success. A missing or non-numeric status
                        // throws JSONException, which the catch below turns into the same error
                        // dialog.
                        val status = jsonObject.getInt("status")
                        if (status != 100) {
                            // 100以外のエラー
                            showDialog(title!!.text.toString() + "の取得エラー",
                                """
                        ${title!!.text}の取得に失敗しました。
                        しばらくたってからお試しください。
                        """.trimIndent()
                            ).create().show()
                        } else {
                            // 正常
                            val data = jsonObject.getJSONObject("data")

                            // The "data" object must exist; getJSONObject throws JSONException
                            // otherwise.
                            createDetailView(data)
                        }
                    } catch (e: JSONException) {
                        // データ取得エラー
                        showDialog(title!!.text.toString() + "の取得エラー", """
                    ${title!!.text}の取得に失敗しました。
                    しばらくたってからお試しください。
                    """.trimIndent()).create().show()
                        e.printStackTrace()
                    }
                }
            })

        // パラメータを渡す
        task.setApproval(logKyujinNo, logEdaBan, viewName, syoukaiNoString, edaBanString, meiNoString, actionNoString!!, dateString)

        // setApproval must come before execute. Its actionNoString!! throws if the argument was
        // not supplied.
        task.execute()
    }

    /**
     * Copies server fields into the views in order. The first missing key or non-integer amount
     * throws JSONException and stops the rest, leaving the earlier fields filled and showing the
     * error dialog.
     */
    private fun createDetailView(jsonObject: JSONObject) {

        try {
            // 取引先名
            binding.clientName.text = jsonObject.getString("tok_name")
            // 労働期間
            binding.period.text = jsonObject.getString("koyou_kikan_memo")
            // 労働日
            binding.kinmuDay.text = jsonObject.getString("kinmu_day_d")
            // 作業時間
            val startTime = jsonObject.getString("start_time")
            val endTime = jsonObject.getString("end_time")
            binding.sagyouTime.text = startTime + "〜" + endTime
            // 休憩時間
            val breakTime = jsonObject.getString("break_tuu_time") + ") " + "深夜休憩(" + jsonObject.getString("break_sin_time")
            binding.breakTime.text = "通常休憩(" + breakTime + ")"

            // 残業時間
            var overTime = ""
            // When zan_time_ck is 1 and zan_time is "2時間", this gives "残業あり(2時間)". Anything other
            // than 1 gives "残業なし". jikangaikinmu_memo is then appended with no separator.
            overTime += if (jsonObject.getInt("zan_time_ck") == 1) {
                "残業あり(" + jsonObject.getString("zan_time") + ")"
            } else {
                "残業なし"
            }
            overTime += jsonObject.getString("jikangaikinmu_memo")
            binding.overTime.text = overTime


            // 休日
            binding.holiday.text = jsonObject.getString("kyujitu_memo")
            // 現場名
            binding.genbaName.text = jsonObject.getString("genba_name")
            // 住所
            binding.address.text = jsonObject.getString("addr1") + jsonObject.getString("addr2")
            // 作業内容
            binding.sagyonaiyou.text = jsonObject.getString("sagyonaiyou")
            // 時給
            binding.salary.text = "¥" + String.format("%,d", jsonObject.getInt("jikyu_kingaku")) + "/時"
            // 残業時給
            binding.overTimeSalary.text = "¥" + String.format("%,d", jsonObject.getInt("zan_jikyu_kingaku")) + "/時"
            // 深夜時給
            binding.nightSalary.text = "¥" + String.format("%,d", jsonObject.getInt("sin_jikyu_kingaku")) + "/時"
            // 深夜残業時給
            binding.nightOverTimeSalary.text = "¥" + String.format("%,d", jsonObject.getInt("sin_zan_jikyu_kingaku")) + "/時"
            // 交通費
            binding.koutuKingaku.text = "¥" + String.format("%,d", jsonObject.getInt("koutu_kingaku"))
            // actionNoStringが"1"で交通費が"0"以外なら渡された交通費を表示
            if (actionNoString == "1" && koutuKingakuString != "0") {
                // Overrides the server's transport fee with the passed value. koutuKingakuString
                // must be an integer string here; for example "1500" shows as "¥1,500", because
                // %,d groups digits using the default locale.
                binding.koutuKingaku.text = "¥" + String.format("%,d", koutuKingakuString!!.toInt())
            }
            // 給与など支払い
            binding.salaryPayOption.text = jsonObject.getString("shiharai_memo")
            // 給与支払日
            binding.salaryPayDate.text = jsonObject.getString("shiharai_day")
            // 退職
            binding.retire.text = jsonObject.getString("taisyoku_memo");
            // 退職理由
            binding.retireReason.text = jsonObject.getString("kaiko_memo")
            // 契約更新
            binding.renewContract.text = jsonObject.getString("keiyaku_koushin_umu")
            // 更新基準
            binding.renewContractStandard.text = jsonObject.getString("koushin_handan")
            // その他の条件・特記事項
            binding.other.text = jsonObject.getString("bikou_memo")
            // 仮契約書(詳細)の場合はボタンを非表示
            if (title?.text == "(仮)雇用契約書(兼) 就業条件通知書(詳細)") {
                // The button is hidden only when the toolbar text equals this exact title. Any
                // other title shows it.
                binding.applyButton.visibility = View.GONE
            } else {
                binding.applyButton.visibility = View.VISIBLE
            }
            // The click listener is attached even when the button is hidden.
            binding.applyButton.setOnClickListener {
                // PDFダウンロード
                downloadPdf()
            }

        } catch (e: JSONException) {

            // データ取得エラー
            showDialog(title!!.text.toString() + "の取得エラー", """
                ${title!!.text}の取得に失敗しました。
                しばらくたってからお試しください。
                """.trimIndent()).create().show()
            e.printStackTrace()
        }
    }

    /**
     * Shows the progress bar and hands the button and 10,000 ms to EnableWaitHandler. Every
     * callback path that runs with a live binding calls disEnableWaitHandler on the button.
     */
    private fun downloadPdf(){
        binding.progressBar.visibility = View.VISIBLE
        val button = binding.applyButton
        EnableWaitHandler.enableWaitHandler((10 * 1000).toLong(), button)
        // Eight-digit year-month-day stamp in the PDF file name, taken from the device clock.
        val dateStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // Credentials come from the "pref_date" preferences and default to empty strings when
        // absent.
        val userPref = requireContext().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val param = HashMap<String?, String?>()
        param["staff_cd"] = userPref.getString("staff_cd", "")
        param["password"] = userPref.getString("password", "")
        // Nullable arguments are sent as empty strings. Only "mode" can carry a null value.
        param["koutu_kingaku"] = if(koutuKingakuString != null) koutuKingakuString else ""
        param["kinmu_day"] = if(dateString != null) dateString else ""
        param["mode"] = actionNoString
        param["kyujin_no"] = if (logKyujinNo != null) logKyujinNo else ""
        param["eda_ban"] = if (logEdaBan != null) logEdaBan else ""
        param["view_name"] = if (viewName != null) viewName else ""
        param["pdf_name"] = "雇用契約書(兼)就業条件通知書_${dateStr}.pdf"
        // syoukai_no is only sent for modes "2" and "3". For any other mode the key is absent from
        // the map.
        if (actionNoString == "2" || actionNoString == "3") {
            // actionNoStringが"2"または"3"の時は紹介番号も渡す
            param["syoukai_no"] = if(syoukaiNoString != null) syoukaiNoString else ""
        }
        // The params are set through apply before execute, so the task starts with the full map.
        GetObjectTask(requireActivity() as BaseActivity, requireContext(), object: TaskCallback {
            override fun onTaskComplete(result: String?) {
                if (_binding == null) return
                binding.progressBar.visibility = View.GONE
                // A null or empty result is the only failure signal checked here. The button is
                // released before returning.
                if (result.isNullOrEmpty()) {
                    // 失敗
                    showErrorDialog("サーバーからデータを受信できませんでした。")
                    EnableWaitHandler.disEnableWaitHandler(binding.applyButton)
                    return
                }

                try {
                    // Any non-empty result is reported as success, and its content is not
                    // inspected in this callback.
                    showDialog("PDF取得完了", "PDFを正常に取得しました。\nダウンロードフォルダをご確認ください。").create().show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorDialog("PDFの取得または保存中にエラーが発生しました。\n${e.message}")
                    EnableWaitHandler.disEnableWaitHandler(binding.applyButton)
                    return
                }
                EnableWaitHandler.disEnableWaitHandler(binding.applyButton)
            }

        }).apply {
            setDownloadContractPdf(param)
        }.execute()
    }

    /**
     * Wraps showDialog with the fixed PDF error title.
     */
    private fun showErrorDialog(message: String) {
        showDialog("PDF取得エラー", message).create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views and tells pending callbacks to skip their UI
        // updates.
        _binding = null
    }

    /**
     * Values are stored in fragment arguments, so a fragment recreated by the system keeps them.
     */
    companion object {
        /**
         * Lets Java callers use ApprovalFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(
            logKyujinNo: String?,
            logEdaBan: String?,
            viewName: String?,
            syoukaiNoString: String?,
            edaBanString: String?,
            meiNoString: String?,
            actionNoString: String?,
            dateString: String?,
            titleString: String?,
            koutuKingakuString: String?
        ): ApprovalFragment {
            val fragment = ApprovalFragment()
            // The keys must match the getters' keys exactly. The parameter order here differs from
            // the order in which the bundle stores them.
            fragment.arguments = bundleOf(
                "syoukaiNoString" to syoukaiNoString, "edaBanString" to edaBanString,
                "meiNoString" to meiNoString, "actionNoString" to actionNoString,
                "dateString" to dateString, "titleString" to titleString,
                "koutuKingakuString" to koutuKingakuString,
                "logKyujinNo" to logKyujinNo, "logEdaBan" to logEdaBan, "viewName" to viewName
            )

            return fragment
        }
    }
}
