/*
 * Sends the app's HTTP requests. Typed calls pass through parse, text, post, postBytes and read.
 * The parameters become a URL-encoded UTF-8 form, the POST runs on Dispatchers.IO, any status
 * other than 200 becomes an IOException, and Gson maps the body onto the response class. The
 * notice calls return the raw text, and get is a plain GET. The blocking functions must run off
 * the main thread; only the suspend ones switch to IO themselves.
 */
package jp.co.pelvelia.api

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import jp.co.pelvelia.BuildConfig
import jp.co.pelvelia.task.response.BaseJsonResponse
import jp.co.pelvelia.task.response.additionalinfo.AreaList
import jp.co.pelvelia.task.response.additionalinfo.EngageReasonList
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList
import jp.co.pelvelia.task.response.common.CommonResponse
import jp.co.pelvelia.task.response.inquiry.InquiryContentCodeList
import jp.co.pelvelia.task.response.profile.MyPageDetail
import jp.co.pelvelia.task.response.salary.SalaryBreakdownResponse
import jp.co.pelvelia.task.response.salary.SalaryDetailResponse
import jp.co.pelvelia.task.response.salary.SalaryMonthResponse
import jp.co.pelvelia.task.response.transfer.TransferBreakdownResponse
import jp.co.pelvelia.task.response.transfer.TransferDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Client of the app server. Each request is a form POST to `<base>api/<name>`; the suspend
 * functions run it on the IO dispatcher and throw on a failed request.
 */
object WelpStaffApiClient {

    /**
     * Applied to both connecting and reading, 15 seconds each.
     */
    private const val TIMEOUT_MS = 15000
    /**
     * A single Gson instance is shared by every parse call.
     */
    private val gson = Gson()

    /** Server root; the system property api.base.url points the app at another server. */
    fun baseUrl(): String = System.getProperty("api.base.url") ?: BuildConfig.API_BASE_URL

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        // Returns false when the service is missing or no network is active.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Blocking POST of the form to `<base>api/<name>`; returns the body bytes. */
    @Throws(IOException::class)
    fun postBytes(name: String, params: Map<out String?, String?>): ByteArray {
        // A null value is sent as an empty string, a null key is dropped.
        val form = params.entries.filter { it.key != null }
            .joinToString("&") { encode(it.key) + "=" + encode(it.value) }
        // Nothing adds a slash, so the base must end with one. Example: name "getMyPage" posts to
        // base + "api/getMyPage". The form {"a": "x y", null: "z", "b": null} becomes "a=x+y&b=".
        return read(URL(baseUrl() + "api/" + name)) { conn ->
            conn.requestMethod = "POST"
            // Must be set before outputStream is opened, or writing the body fails.
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            // use closes the stream after the single write of the encoded body.
            conn.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
        }
    }

    /** Blocking POST returning the body as text. */
    @Throws(IOException::class)
    fun post(name: String, params: Map<out String?, String?>): String =
        String(postBytes(name, params), Charsets.UTF_8)

    /** Blocking GET of `<base><path>`, e.g. the postal-code lookup. */
    @Throws(IOException::class)
    fun get(path: String): String = String(read(URL(baseUrl() + path)) {}, Charsets.UTF_8)

    /**
     * Form encoding turns spaces into '+' and non-ASCII characters into percent-escaped UTF-8
     * bytes; null becomes an empty string.
     */
    private fun encode(value: String?) = URLEncoder.encode(value ?: "", "UTF-8")

    /**
     * Opens the connection, lets prepare set the method and body, then returns the whole body only
     * for HTTP 200.
     */
    private fun read(url: URL, prepare: (HttpURLConnection) -> Unit): ByteArray {
        val conn = url.openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            prepare(conn)
            // Any other code fails, including other 2xx codes such as 204. For a GET, reading
            // responseCode is what sends the request.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + conn.responseCode + " from " + url)
            }
            // The whole body is read into memory at once.
            return conn.inputStream.use { it.readBytes() }
        } finally {
            // Runs on success and on exception alike, so no connection is left open.
            conn.disconnect()
        }
    }

    /**
     * Moves the blocking post onto the IO dispatcher, so callers may suspend from the main thread.
     */
    private suspend fun text(name: String, params: Map<out String?, String?>): String =
        withContext(Dispatchers.IO) { post(name, params) }

    /**
     * Gson returns null for an empty body, which becomes an IOException naming the call. JSON that
     * doesn't fit the class makes Gson throw its own exception instead.
     */
    private suspend fun <T> parse(name: String, params: Map<out String?, String?>, type: Class<T>): T =
        gson.fromJson(text(name, params), type) ?: throw IOException("empty answer to $name")

    suspend fun getTransferBreakdown(params: Map<out String?, String?>): TransferBreakdownResponse =
        parse("getTransferBreakdown", params, TransferBreakdownResponse::class.java)

    suspend fun getTransferDetail(params: Map<out String?, String?>): TransferDetailResponse =
        parse("getTransferDetail", params, TransferDetailResponse::class.java)

    /**
     * Calls without parameters post an empty form body.
     */
    suspend fun getStaffJobList(): SyokugyoList =
        parse("getStaffJobList", emptyMap<String, String>(), SyokugyoList::class.java)

    suspend fun updateJob(params: Map<out String?, String?>): BaseJsonResponse =
        parse("updateJob", params, BaseJsonResponse::class.java)

    suspend fun getAreaList(): AreaList = parse("getAreaList", emptyMap<String, String>(), AreaList::class.java)

    suspend fun updateArea(params: Map<out String?, String?>): BaseJsonResponse =
        parse("updateArea", params, BaseJsonResponse::class.java)

    suspend fun sendInquiry(params: Map<out String?, String?>): CommonResponse =
        parse("sendInquiry", params, CommonResponse::class.java)

    suspend fun getInquiryCodeList(): InquiryContentCodeList =
        parse("getInquiryCodeList", emptyMap<String, String>(), InquiryContentCodeList::class.java)

    suspend fun getMyPage(params: Map<out String?, String?>): MyPageDetail =
        parse("getMyPage", params, MyPageDetail::class.java)

    /**
     * The four notice calls return the body text unparsed, and their callers read it themselves.
     */
    suspend fun getWhatsNew(params: Map<out String?, String?>): String = text("getWhatsNew", params)

    suspend fun getWhatsNewDetail(params: Map<out String?, String?>): String = text("getWhatsNewDetail", params)

    suspend fun getNotice(params: Map<out String?, String?>): String = text("getNotice", params)

    suspend fun getNoticeDetail(params: Map<out String?, String?>): String = text("getNoticeDetail", params)

    suspend fun getSalary(params: Map<out String?, String?>): SalaryMonthResponse =
        parse("getSalary", params, SalaryMonthResponse::class.java)

    suspend fun getSalaryDetail(params: Map<out String?, String?>): SalaryDetailResponse =
        parse("getSalaryDetail", params, SalaryDetailResponse::class.java)

    suspend fun getSalaryMonth(params: Map<out String?, String?>): SalaryBreakdownResponse =
        parse("getSalaryMonth", params, SalaryBreakdownResponse::class.java)

    suspend fun getEngageReasonList(): EngageReasonList =
        parse("getEngageReasonList", emptyMap<String, String>(), EngageReasonList::class.java)
}
