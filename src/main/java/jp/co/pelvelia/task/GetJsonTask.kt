/*
 * A one-shot AsyncTask whose set/prepare methods only record a request: an endpoint name in
 * method, its form values and, for some of them, an onAnswer handler, so execute() must come after
 * that choice. doInBackground sends the postal code lookup when zip is set, otherwise the recorded
 * form post. onPostExecute passes the text first to onAnswer and then to the callback. The
 * status-check and first-check handlers read the answer's status and data, then show dialogs or
 * start screens on the activity they were given.
 */
package jp.co.pelvelia.task

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.RequireTermsOfServiceActivity
import jp.co.pelvelia.SplashActivity
import jp.co.pelvelia.WebViewActivity
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.fragment.JobSearchDialogFragment.SearchCondition
import jp.co.pelvelia.util.PhotoKbn
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * Sends one request to the app server and hands the JSON text (null on failure) to the callback
 * on the main thread. A set/prepare method chooses the request: it is posted as a form to
 * `<base>api/<method name>`, with the staff_cd of "pref_date" added when the caller gave none.
 */
open class GetJsonTask(
    activity: BaseActivity?,
    context: Context?,
    private val callback: TaskCallback?
) : AsyncTask<Void, Void, String?>() {

    /** Callback form used by the photo screens. */
    interface GetPostCallback : TaskCallback

    /**
     * Only checkStatus uses this; when no activity was given, the status answers 310, 410 and 510
     * get no dialog.
     */
    private val taskActivity = activity
    /**
     * Taken from context, or from activity when context is null; null when both are null, and then
     * no staff_cd is added to the form.
     */
    private val prefs = (context ?: activity)?.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
    /**
     * Stays null until a request method runs; with zip also null, doInBackground returns null
     * without contacting the server.
     */
    private var method: String? = null
    /**
     * Insertion-ordered, so the form fields keep the order in which the request methods list them.
     */
    private val form = LinkedHashMap<String?, String?>()

    /** What the task itself does with the answer before the callback (status checks). */
    private var onAnswer: ((String?) -> Unit)? = null

    /** Postal code to look up (GET `<base>zip?zipcode=`); callers use `zip = x` and `setZip(x)`. */
    @set:JvmName("assignZip")
    var zip: String? = null

    /**
     * The property setter is renamed to assignZip on the JVM because its signature would otherwise
     * clash with this setZip(String).
     */
    fun setZip(zipcode: String) {
        zip = zipcode
    }

    /** Chooses the request: [name] is the path under api/, [params] its form values. */
    protected fun request(name: String, vararg params: Pair<String, Any?>) {
        // Clearing first means a later request call fully replaces an earlier one's fields; each
        // value becomes text, e.g. photoNo 2 becomes "2", and null stays null.
        method = name
        form.clear()
        params.forEach { (key, value) -> form[key] = value?.toString() }
    }

    protected fun request(name: String, params: Map<out String?, String?>) {
        // Calls the vararg form with no pairs only to set method and clear the form before the map
        // is copied in.
        request(name)
        form.putAll(params)
    }

    /**
     * Only IOException is caught here; a zip set on the task takes priority over any chosen
     * method, so a task with both sends only the zip lookup.
     */
    override fun doInBackground(vararg params: Void?): String? {
        return try {
            val zipcode = zip
            val name = method
            if (zipcode != null) {
                // The code is URL-encoded as UTF-8, so characters outside the URL set are sent as
                // percent escapes; digits such as "1500001" pass unchanged.
                WelpStaffApiClient.get("zip?zipcode=" + URLEncoder.encode(zipcode, "UTF-8"))
            } else if (name != null) {
                // A staff_cd key present with a null value counts as missing and is filled from
                // prefs, while a non-null one from the caller is kept.
                if (form["staff_cd"] == null) {
                    prefs?.getString("staff_cd", null)?.let { form["staff_cd"] = it }
                }
                WelpStaffApiClient.post(name, form)
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    override fun onPostExecute(result: String?) {
        // onAnswer runs before the callback, so the task's own dialog or screen change is already
        // under way when the caller sees the same text, null included.
        onAnswer?.invoke(result)
        callback?.onTaskComplete(result)
    }

    /**
     * A null text and text that is not a JSON object both give null, so handlers treat a failed
     * request and a malformed answer alike.
     */
    private fun json(result: String?): JSONObject? = try {
        if (result == null) null else JSONObject(result)
    } catch (e: JSONException) {
        null
    }

    // --- session / status ---

    fun setLogin(params: Map<out String?, String?>) = request("setLogin", params)

    fun prepareProfile() = request("prepareProfile")

    /**
     * After login: the server answers data.next = "main", "terms" (terms to accept, shown over the
     * main screen) or "web" (first registration page data.url still to finish); the task starts
     * that screen and, when [finish] is true, finishes [activity].
     */
    fun setFirstCheck(activity: BaseActivity, finish: Boolean) {
        // The handler is only stored here; it runs in onPostExecute once the answer has arrived.
        request("setFirstCheck")
        onAnswer = { result ->
            val obj = json(result)
            // No answer: error. Not logged in (e.g. the login screen's own check): stay on this screen.
            if (obj == null) {
                activity.showDialog("ログインエラー", "ログインに失敗しました。\nしばらくたってからお試しください。")
                    .create().show()
            } else if (obj.optInt("status") == 100) {
                // Missing data, or a next value other than terms or web, starts only MainActivity.
                val data = obj.optJSONObject("data")
                val main = Intent(activity, MainActivity::class.java)
                // For "terms" both intents are started in order, so the terms screen sits on top
                // of MainActivity and going back reaches the main screen; for "web" no
                // MainActivity is placed beneath the page, and optString gives "" when url is
                // absent.
                val intents = when (data?.optString("next")) {
                    "terms" -> arrayOf(main, Intent(activity, RequireTermsOfServiceActivity::class.java))
                    "web" -> arrayOf(
                        Intent(activity, WebViewActivity::class.java)
                            .putExtra("URL", data.optString("url"))
                            .putExtra("appCloseFlag", true)
                    )
                    else -> arrayOf(main)
                }
                activity.startActivities(intents)
                // The current activity is finished only after the new screens have been started.
                if (finish) activity.finish()
            }
        }
    }

    /**
     * No onAnswer is set, so only the caller's callback sees this answer.
     */
    fun setStatusCheckWithCallback() = request("setStatusCheckWithCallback")

    fun setStatusCheck(context: Context) {
        request("setStatusCheck")
        // No view is given, so only the activity's finishing state decides whether a dialog may
        // appear.
        onAnswer = { checkStatus(context, it, null) }
    }

    fun setStatusCheckByView(context: Context, view: View) {
        request("setStatusCheckByView")
        // The view lets checkStatus drop the answer once that view has left the window.
        onAnswer = { checkStatus(context, it, view) }
    }

    /**
     * 310/510: the service is unavailable. 410: the session has ended; the saved login is
     * cleared and the app starts again from the splash screen.
     */
    private fun checkStatus(context: Context, result: String?, view: View?) {
        // Without an activity there is nothing to show a dialog on, so every status is ignored.
        val activity = taskActivity ?: return
        // Keeps a dialog from opening over a closing screen or for a view that is gone.
        if (activity.isFinishing || (view != null && !view.isAttachedToWindow)) return
        // A null or unparsable answer gives null here; null, or any status not listed, matches no
        // branch and does nothing.
        when (json(result)?.optInt("status")) {
            310, 510 -> activity.showDialog(
                "エラー",
                "ただいまアプリを使用できません。少し時間をおいて起動してください。"
            ).create().show()
            410 -> {
                // Every key in pref_date is removed, not only the login ones; commit writes
                // synchronously, so the prefs are empty before the dialog appears.
                context.getSharedPreferences("pref_date", Context.MODE_PRIVATE).edit().clear().commit()
                activity.showDialog("認証エラー", "認証に失敗しました。再度ログインしてください。")
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ ->
                        val intent = Intent(activity, SplashActivity::class.java)
                        // Clearing the task leaves the splash screen alone in it, with no earlier
                        // screens to go back to.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }
                    .create().show()
            }
        }
    }

    fun setRequireTermsAccept(params: Map<out String?, String?>) = request("setRequireTermsAccept", params)

    fun logoutLog() = request("logoutLog")

    // --- registration / account ---

    fun setCheckIdStatus(params: Map<out String?, String?>) = request("setCheckIdStatus", params)

    fun setDoubleCheckProfile(params: Map<out String?, String?>) = request("setDoubleCheckProfile", params)

    fun setDoubleCheckTel(params: Map<out String?, String?>) = request("setDoubleCheckTel", params)

    fun setDoubleCheckEmail(email: String?) = request("setDoubleCheckEmail", "email" to email)

    /**
     * Two overloads share the prepareProfileUpdate endpoint: this one sends a phone change, the
     * next one an address change, told apart only by the fields sent.
     */
    fun prepareProfileUpdate(newTel: String?, oldTel: String?) =
        request("prepareProfileUpdate", "new_tel" to newTel, "old_tel" to oldTel)

    fun prepareProfileUpdate(zip: String?, addr1: String?, addr2: String?) =
        request("prepareProfileUpdate", "zip" to zip, "addr1" to addr1, "addr2" to addr2)

    /**
     * isFirst is sent as "1" or "0", as is_first_register is for the photo uploads.
     */
    fun prepareConfirmMail(newEmail: String?, oldEmail: String?, isFirst: Boolean) = request(
        "prepareConfirmMail",
        "new_email" to newEmail, "old_email" to oldEmail, "is_first" to if (isFirst) "1" else "0"
    )

    fun setFirstPass(params: Map<out String?, String?>) = request("setFirstPass", params)

    fun setForgetPass(params: Map<out String?, String?>) = request("setForgetPass", params)

    fun setForgetId(params: Map<out String?, String?>) = request("setForgetId", params)

    fun prepareSubscribeCheck() = request("prepareSubscribeCheck")

    fun prepareUnsubscribe() = request("prepareUnsubscribe")

    // --- FAQ ---

    fun prepareFaqTitleList() = request("prepareFaqTitleList")

    fun prepareFaqList(qaTitleCd: String?) = request("prepareFaqList", "qa_title_cd" to qaTitleCd)

    fun prepareFaqDetail(qaTitleCd: String?, qaContentsCd: String?) =
        request("prepareFaqDetail", "qa_title_cd" to qaTitleCd, "qa_contents_cd" to qaContentsCd)

    // --- photos (photo_kbn: 1 ID card, 2 portrait, 3 bank card; photo_no: 1 front, 2 back) ---

    fun preparePhotoGet(photoKbn: PhotoKbn, photoNo: Int = 1) =
        request("preparePhotoGet", "photo_kbn" to photoKbn.kbn, "photo_no" to photoNo)

    /**
     * photoKbn is sent as its kbn value and photoNo as text.
     */
    fun preparePhotoUpload(photoKbn: PhotoKbn, isFirstRegister: Boolean, base64: String?, photoNo: Int, henkou: String?) =
        request(
            "preparePhotoUpload", "photo_kbn" to photoKbn.kbn, "is_first_register" to if (isFirstRegister) "1" else "0",
            "base64" to base64, "photo_no" to photoNo, "henkou" to henkou
        )

    /**
     * Sends the front and back images in one request, unlike preparePhotoUpload, which takes a
     * single photoNo.
     */
    fun prepareBundlePhotoUpload(
        photoKbn: PhotoKbn, isFirstRegister: Boolean, base64Fore: String?, base64Back: String?, henkou: String?
    ) = request(
        "prepareBundlePhotoUpload", "photo_kbn" to photoKbn.kbn, "is_first_register" to if (isFirstRegister) "1" else "0",
        "base64_fore" to base64Fore, "base64_back" to base64Back, "henkou" to henkou
    )

    // --- jobs ---

    fun setJobNotApply(condition: SearchCondition) = request("setJobNotApply", condition.getApiCondition())

    /**
     * The search condition supplies the whole form through the map overload, so one condition
     * gives the same fields to setJobNotApply, setJobWatched and searchLog.
     */
    fun setJobWatched(condition: SearchCondition) = request("setJobWatched", condition.getApiCondition())

    fun searchLog(condition: SearchCondition) = request("searchLog", condition.getApiCondition())

    fun setJobPlan() = request("setJobPlan")

    fun setJobPlanDetail(syoukaiNo: String?) = request("setJobPlanDetail", "syoukai_no" to syoukaiNo)

    fun setJobDetail(kyujinNo: String?, edaBan: String?, meiNo: String?) =
        request("setJobDetail", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "mei_no" to meiNo)

    fun setJobDetailApply(kyujinNo: String?, edaBan: String?, meiNo: String?, keiro: String?, koutuKingaku: String?) =
        request(
            "setJobDetailApply", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "mei_no" to meiNo,
            "keiro" to keiro, "koutu_kingaku" to koutuKingaku
        )

    fun setJobDetailStart(kyujinNo: String?, edaBan: String?, meiNo: String?, syoukaiNo: String?, qrValue: String?) =
        request(
            "setJobDetailStart", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "mei_no" to meiNo,
            "syoukai_no" to syoukaiNo, "qr_value" to qrValue
        )

    fun searchRoute(stationCd: String?, stationName: String?, yyyymmdd: String?) =
        request("searchRoute", "station_cd" to stationCd, "station_name" to stationName, "yyyymmdd" to yyyymmdd)

    fun setWatch(kyujinNo: String?, edaBan: String?, source: String?) =
        request("setWatch", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "source" to source)

    fun deleteWatch(kyujinNo: String?, edaBan: String?, source: String?) =
        request("deleteWatch", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "source" to source)

    fun searchRouteLog(kyujinNo: String?, edaBan: String?, syoukaiNo: String?, viewName: String?, action: String?) =
        request(
            "searchRouteLog", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "syoukai_no" to syoukaiNo,
            "view_name" to viewName, "action" to action
        )

    fun mapLog(kyujinNo: String?, edaBan: String?, syoukaiNo: String?, viewName: String?, action: String?) =
        request(
            "mapLog", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "syoukai_no" to syoukaiNo,
            "view_name" to viewName, "action" to action
        )

    /**
     * Two branch fields are sent, eda_ban and eda_ban2, each from its own argument.
     */
    fun setApproval(
        kyujinNo: String?, edaBan: String?, viewName: String?, syoukaiNo: String?,
        edaBan2: String?, meiNo: String?, actionNo: String?, date: String?
    ) = request(
        "setApproval", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "view_name" to viewName,
        "syoukai_no" to syoukaiNo, "eda_ban2" to edaBan2, "mei_no" to meiNo, "action_no" to actionNo, "date" to date
    )

    fun setCancelMaster() = request("setCancelMaster")

    fun setCancel(syoukaiNo: String?, cancelCd: String?, comment: String?) =
        request("setCancel", "syoukai_no" to syoukaiNo, "cancel_cd" to cancelCd, "comment" to comment)

    fun setReviewTuho(kyujinNo: String?, edaBan: String?, syoukaiNo: String?, comment: String?) =
        request(
            "setReviewTuho", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "syoukai_no" to syoukaiNo,
            "comment" to comment
        )

    fun setSyugyoReviewList(tokCd: String?) = request("setSyugyoReviewList", "tok_cd" to tokCd)

    fun setWriteReview(kyujinNo: String?, edaBan: String?, zanNo: String?, nikotyanCd: String?, comment: String?) =
        request(
            "setWriteReview", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "zan_no" to zanNo,
            "nikotyan_cd" to nikotyanCd, "comment" to comment
        )

    // --- work confirmation / history / penalties ---

    fun setEmployment() = request("setEmployment")

    fun setEmploymentDetail(syoukaiNo: String?) = request("setEmploymentDetail", "syoukai_no" to syoukaiNo)

    fun setSetSyugyo(kyujinNo: String?, edaBan: String?, syoukaiNo: String?) =
        request("setSetSyugyo", "kyujin_no" to kyujinNo, "eda_ban" to edaBan, "syoukai_no" to syoukaiNo)

    fun setPastWork() = request("setPastWork")

    fun getSyugyoTimeDetail(syoukaiNo: String?) = request("getSyugyoTimeDetail", "syoukai_no" to syoukaiNo)

    fun fixSyugyo(syoukaiNo: String?) = request("fixSyugyo", "syoukai_no" to syoukaiNo)

    /**
     * Sends the same times as putSyugyoTimeEditRequest, but without a reason.
     */
    fun calcSyugyoTimeEdit(syoukaiNo: String?, start: String?, end: String?, breakTuu: String?, breakSin: String?) =
        request(
            "calcSyugyoTimeEdit", "syoukai_no" to syoukaiNo, "start" to start, "end" to end,
            "break_tuu" to breakTuu, "break_sin" to breakSin
        )

    fun putSyugyoTimeEditRequest(
        syoukaiNo: String?, start: String?, end: String?, breakTuu: String?, breakSin: String?, reason: String?
    ) = request(
        "putSyugyoTimeEditRequest", "syoukai_no" to syoukaiNo, "start" to start, "end" to end,
        "break_tuu" to breakTuu, "break_sin" to breakSin, "reason" to reason
    )

    fun setSyugyoCancel(kinmuDay: String?, reason: String?, kyujinNo: String?, edaBan: String?, syoukaiNo: String?) =
        request(
            "setSyugyoCancel", "kinmu_day" to kinmuDay, "reason" to reason, "kyujin_no" to kyujinNo,
            "eda_ban" to edaBan, "syoukai_no" to syoukaiNo
        )

    fun getPenaltyHistory() = request("getPenaltyHistory")

    // --- transfer ---

    fun setTransferRequest() = request("setTransferRequest")

    /**
     * Like every method without params, the form carries only the staff_cd from prefs, when one is
     * saved.
     */
    fun applyTransfer() = request("applyTransfer")
}
