/*
 * Handles the job list requested after a profile loads: it shows the name of the entry matching
 * the profile's job code, then reveals the content area. A non-100 status or any parse failure
 * shows the error dialog instead; the progress bar is hidden in every case.
 */
package jp.co.pelvelia

import android.text.TextUtils
import android.view.View

import com.google.gson.Gson

import jp.co.pelvelia.task.LoadingDialogGetJsonTask
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList

class SyokugyoGetTaskCallback
    (
    private val jobNo: String?,
    private val activity: ProfileActivity
) :
    LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {

    override fun callback(stringResult: String?) {
        try {
            val instance = Gson().fromJson(stringResult, SyokugyoList::class.java)
            // The status is compared as the string "100". The first matching code wins; with no
            // match, txtJob is left unchanged.
            if (TextUtils.equals("100", instance.status)) {
                for (syokugyo in instance.data_list!!) {
                    if (TextUtils.equals(jobNo, syokugyo.syokugyo_cd)) {
                        activity.binding.txtJob.text = syokugyo.syokugyo_name
                        break
                    }
                }
                activity.binding.contentArea.visibility = View.VISIBLE
            } else {
                showErrorDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorDialog()
        }
        activity.binding.progressBar.visibility = View.GONE
    }
}
