/*
 * Fetches one image over HTTP on a background thread and passes the decoded Bitmap to a listener.
 * doInBackground downloads only the first URL argument. onPostExecute hands the result, null on
 * failure, to the listener if one has been set by then.
 */
package jp.co.pelvelia.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.net.HttpURLConnection
import java.net.URL

class DownloadTask : AsyncTask<String, Void, Bitmap>() {

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun doInBackground(vararg params: String): Bitmap? {
        return downloadImage(params[0])
    }

    override fun onProgressUpdate(vararg progress: Void?) {
        // 未実装
    }

    /**
     * Runs on the main thread. A null bitmap means a non-200 response, a failed decode or a caught
     * exception.
     */
    override fun onPostExecute(bmp: Bitmap?) {
        if (listener != null) {
            listener!!.onSuccess(bmp)
        }
    }

    // 画像のダウンロード
    private fun downloadImage(address: String): Bitmap? {
        var result: Bitmap? = null
        var connection: HttpURLConnection? = null

        try {
            val url: URL = URL(address)
            connection = url.openConnection() as HttpURLConnection
            // Both timeouts are in milliseconds.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            // Redirects are not followed, so a 3xx response is not HTTP_OK and yields null.
            connection.instanceFollowRedirects = false
            connection.setRequestProperty("Accept-Language", "jp")
            connection.connect()
            val responseCode: Int = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                connection.inputStream.use { stream ->
                    result = BitmapFactory.decodeStream(stream)
                    stream.close()
                }
            }
        } catch (e: Exception) {

        } finally {
            connection?.disconnect()
        }

        return result
    }

    // 完了時の通知（インターフェイス）
    fun interface Listener {
        fun onSuccess(bmp: Bitmap?)
    }
}
