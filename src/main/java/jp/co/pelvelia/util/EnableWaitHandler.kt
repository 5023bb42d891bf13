/*
 * Disables a view, then re-enables it through a Handler bound to the calling thread's Looper. This
 * happens either after a given number of milliseconds or on that Looper's next pass.
 */
package jp.co.pelvelia.util

import android.os.Handler
import android.view.View

object EnableWaitHandler {

    /*
     * 指定時間後に再度有効化
     * @param stopTime　停止時間（ミリ秒）
     */
    fun enableWaitHandler(stopTime: Long, view: View) {
        view.setEnabled(false)

        val handler = Handler()
        handler.postDelayed({

            view.setEnabled(true)

        }, stopTime)
    }

    /*
     * すぐに有効化
     */
    fun disEnableWaitHandler(view: View) {
        val handler = Handler()
        handler.postDelayed({

            view.setEnabled(true)

        }, 0)
    }
}
