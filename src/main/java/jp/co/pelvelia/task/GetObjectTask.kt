package jp.co.pelvelia.task

import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.api.WelpStaffApiClient
import java.io.File
import java.io.IOException

/**
 * Downloads a file from the app server into the public Downloads folder and hands the saved
 * path (null on failure) to the callback on the main thread.
 */
class GetObjectTask(
    activity: BaseActivity,
    context: Context,
    private val callback: TaskCallback
) : AsyncTask<Void, Void, String?>() {

    private var params = HashMap<String?, String?>()

    /** Contract PDF (POST api/downloadContractPdf), saved under the name in "pdf_name". */
    fun setDownloadContractPdf(params: HashMap<String?, String?>) {
        this.params = params
    }

    override fun doInBackground(vararg voids: Void?): String? {
        return try {
            val bytes = WelpStaffApiClient.postBytes("downloadContractPdf", params)
            if (bytes.isEmpty()) return null
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            dir.mkdirs()
            // The name is kept to its last path part so it can't leave the folder.
            val name = File(params["pdf_name"]?.ifEmpty { null } ?: "contract.pdf").name
            val file = File(dir, name)
            file.writeBytes(bytes)
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    override fun onPostExecute(result: String?) {
        callback.onTaskComplete(result)
    }
}
