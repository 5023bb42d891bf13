package jp.co.pelvelia.task

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.databinding.DialogOverlayLoadingBinding
import jp.co.pelvelia.entity.register.userdata.RegisterDataContainer
import org.threeten.bp.format.DateTimeFormatter

/**
 * GetJsonTask that covers the screen with a loading dialog while the request runs. The callback
 * can show errorTitle / errorMessage with showErrorDialog().
 */
class LoadingDialogGetJsonTask(
    private val dialogActivity: BaseActivity?,
    context: Context?,
    val errorTitle: String,
    val errorMessage: String,
    callback: LoadingDialogGetJsonTaskCallback
) : GetJsonTask(dialogActivity, context, TaskCallback { callback.callback(it) }) {

    private var loadingDialog: Dialog? = null

    init {
        callback.task = this
    }

    abstract class LoadingDialogGetJsonTaskCallback {
        internal var task: LoadingDialogGetJsonTask? = null

        abstract fun callback(result: String?)

        /** Shows the task's error title and message on its activity. */
        open fun showErrorDialog() {
            val task = task ?: return
            val activity = task.dialogActivity ?: return
            if (activity.isFinishing) return
            activity.showDialog(task.errorTitle, task.errorMessage).create().show()
        }
    }

    override fun onPreExecute() {
        val activity = dialogActivity ?: return
        if (activity.isFinishing) return
        loadingDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(DialogOverlayLoadingBinding.inflate(activity.layoutInflater).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    override fun onPostExecute(result: String?) {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onPostExecute(result)
    }

    fun prepareSyokugyoList() = request("prepareSyokugyoList")

    /** Sends tel (code request), or tel + auth_code (verification). */
    fun setVerifySmsCode(params: Map<out String?, String?>) = request("setVerifySmsCode", params)

    /** Same as setVerifySmsCode for a changed phone number of a registered staff. */
    fun setProfileVerifySmsCode(params: Map<out String?, String?>) = request("setProfileVerifySmsCode", params)

    /**
     * New staff registration. Params: br_cd, staff_name1 (family name), staff_name2 (given name),
     * staff_kana1, staff_kana2, birth_day (yyyy/MM/dd), seibetu_cd (0 male, 1 female), tel, zip,
     * addr1, addr2, station_cd, station_name, password, syokugyo_cd, oubo_douki_cd, zairyu_cd,
     * keitai_mail.
     */
    fun prepareStaffRegister(activity: Activity, container: RegisterDataContainer) {
        val personal = container.personalData
        val address = container.userAddressData
        val station = personal?.nearestStation ?: address?.nearestStation
        // The residence status code comes from the ID check when the form had no choice for it.
        val zairyuCd = container.additionalInfoData?.visaStatus?.zairyu_cd
            ?: activity.getSharedPreferences("pref_date", Context.MODE_PRIVATE).getString("zairyu_cd", null)
        request(
            "prepareStaffRegister",
            "br_cd" to container.employmentArea?.area?.br_cd,
            "staff_name1" to personal?.familyName,
            "staff_name2" to personal?.givenName,
            "staff_kana1" to personal?.familyNameKana,
            "staff_kana2" to personal?.givenNameKana,
            "birth_day" to personal?.dateOfBirth?.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
            "seibetu_cd" to personal?.gender?.code,
            "tel" to personal?.phoneNumber,
            "zip" to (personal?.zipCode ?: address?.zipCode)?.zipCode,
            "addr1" to (personal?.address ?: address?.address),
            "addr2" to (personal?.additionalAddress ?: address?.additionalAddress),
            "station_cd" to station?.station_cd,
            "station_name" to station?.station_name,
            "password" to container.passwordData?.password?.password,
            "syokugyo_cd" to container.additionalInfoData?.job?.syokugyo_cd,
            "oubo_douki_cd" to container.additionalInfoData?.engageReason?.oubo_douki_cd,
            "zairyu_cd" to zairyuCd,
            "keitai_mail" to container.emailData?.email
        )
    }
}
