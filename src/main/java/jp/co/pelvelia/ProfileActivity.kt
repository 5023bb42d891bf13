/*
 * Shows the signed-in staff member's profile and opens an edit screen for each section. onCreate
 * sets up the header and the click handlers. If a connection is reported, it then starts two
 * background requests at the same time: a portrait fetch that decodes, caches and shows the photo,
 * and a profile fetch. The profile callback fills the text fields, builds the bank summary as HTML
 * and chains a job list request handled by SyokugyoGetTaskCallback. mProfile stays null until a
 * profile response is parsed, and most edit handlers do nothing until then. Each return from a
 * screen started for a result repeats both fetches, so the screen shows the edited data.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.ImageView

import com.google.gson.Gson

import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityProfileBinding
import jp.co.pelvelia.entity.register.userdata.common.Gender
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.LoadingDialogGetJsonTask
import jp.co.pelvelia.task.response.img.PhotoImgResponse
import jp.co.pelvelia.task.response.profile.Profile
import jp.co.pelvelia.util.Base64Helper
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * プロフィール画面の機能を提供するクラス
 */
class ProfileActivity : BaseActivity() {
    // viewのbinding
    lateinit var binding:ActivityProfileBinding
    // プロファイル情報を保持するクラス
    private var mProfile: Profile? = null
    // Base64のデコード機能を提供するヘルパー
    private var base64Helper: Base64Helper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(window) {
            // Content transitions must be requested before setContentView adds content, so this
            // call has to stay above it.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        // bindingの作成
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ヘッダーの設定
        with(binding.header) {
            txtHeader.text = "プロフィール"
            back.setOnClickListener {
                finish()
            }
        }

        // Hidden only briefly: getProfileTask makes the area visible again as soon as it builds a
        // request, so it stays hidden only when no connection is reported.
        binding.contentArea.visibility = View.GONE

        base64Helper = Base64Helper()

        // "pref_date" is the preference file shared across screens: staff_cd is read from it,
        // gazouflg is written here, the bank keys are removed on a bank tap, and emailChangeIntent
        // writes oldEmail.
        val prefDate = getSharedPreferences("pref_date", Context.MODE_PRIVATE)

        /** 写真変更フラグに1セット */
        val editor = prefDate.edit()
        // Written on every onCreate, before the network check, so the flag is set even when
        // offline.
        editor.putString("gazouflg", "1")
        editor.apply()
        /** 顔写真画像エリアのクリックAction */
        binding.faceImgChangeArea.setOnClickListener {
            // 顔写真確認画面に遷移
            with(Intent(applicationContext, VerifyFaceActivity::class.java)) {
                // Every edit screen uses request code 1, and onActivityResult does not check it,
                // so any return triggers the same reload.
                putExtra("henkouKbn", "change")
                startActivityForResult(this, 1)
            }
        }

        /** 個人データ（連絡先）エリアのクリックAction */
        binding.personalDataArea.setOnClickListener {
            // Needed because telChangeIntent dereferences mProfile with !!, which would throw if
            // tapped before the profile response was parsed; the other guarded handlers protect
            // their getters the same way.
            if (mProfile == null) return@setOnClickListener
            // 電話番号変更画面に遷移
            startActivityForResult(telChangeIntent, 1)
        }

        /** 住所エリアのクリックAction */
        binding.personalDataAreaAddr.setOnClickListener { // プロファイル住所変更画面に遷移
            if (mProfile == null) return@setOnClickListener
            startActivityForResult(addrChangeIntent, 1)
        }

        /** 職種エリアのクリックAction */
        binding.jobArea.setOnClickListener { // 職種変更画面に遷移
            if (mProfile == null) return@setOnClickListener
            startActivityForResult(jobChangeIntent, 1)
        }

        /** 就業エリアエリアのクリックAction */
        binding.employAreaArea.setOnClickListener { // 就業エリア変更画面に遷移
            if (mProfile == null) return@setOnClickListener
            startActivityForResult(employmentAreaChangeIntent, 1)
        }

        /** 最寄り駅エリアのクリックAction */
        binding.nearestStationArea.setOnClickListener { // 最寄り駅変更画面に遷移
            if (mProfile == null) return@setOnClickListener
            startActivityForResult(stationChangeIntent, 1)
        }

        /** メールアドレスエリアのクリックAction */
        binding.emailArea.setOnClickListener { // メールアドレス変更画面に遷移
            if (mProfile == null) return@setOnClickListener
            startActivityForResult(emailChangeIntent, 1)
        }

        /** パスワードエリアのクリックAction */
        binding.passwordArea.setOnClickListener { // パスワード変更画面に遷移
            // No guard here because passwordChangeIntent does not read mProfile.
            startActivityForResult(passwordChangeIntent, 1)
        }

        /** 銀行口座エリアのクリックAction */
        binding.bankArea.setOnClickListener {// 口座変更種別で処理変更
            // Needs a loaded profile; if mProfile is still null (tap before the response, or a
            // failed request), the tap does nothing. Only "1" blocks the change; any other value,
            // including null, opens the bank flow.
            if (mProfile == null) return@setOnClickListener
            when (mProfile!!.data?.kouza_henkou_flg) {
                "1" -> {
                    val bankDialog =
                        showDialog("口座登録手続中", "現在承認処理中のため\n口座変更手続きはできません")
                            .create()
                    bankDialog.show()
                }
                else -> {
                    val intent = Intent(applicationContext, VerifyBankDocsActivity::class.java)
                    intent.putExtra("henkouKbn", "change")
                    // 関連データ削除.
                    val editor: SharedPreferences.Editor = prefDate.edit()
                    editor.remove("photo_bank_fore")
                    editor.remove("photo_bank_back")
                    editor.remove("bankFore_exist_flg")
                    editor.remove("bankBack_exist_flg")
                    editor.remove("active_flg")
                    editor.apply()
                    startActivityForResult(intent, 1)
                }
            }
        }
        /** 退会のクリックAction */
        binding.txtUnsubscribe.setOnClickListener {
            // Started without a result request, so coming back from this screen does not reload
            // the profile.
            startActivity(Intent(this@ProfileActivity, UnsubscribeActivity::class.java))
        }

        // Falls back to an empty string when no staff code is stored; the value is both sent in
        // the request and shown as the staff ID.
        val staffCd = prefDate.getString("staff_cd", "")
        if (WelpStaffApiClient.isNetworkConnected(this)) {
            var rtn = getProfileTask(staffCd)
            // The photo task starts before the profile task. Both run on the thread pool, so their
            // callbacks can arrive in either order.
            this.generateImageGetTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            // Each task is prepared before it is executed; prepareSyokugyoList and preparePhotoGet
            // follow the same order.
            rtn.prepareProfile()
            rtn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // Offline, neither request runs, the content area stays hidden and mProfile stays
            // null, so the guarded taps do nothing.
            showNetworkErrorDialog()
        }

    }

    /**
     * Building the task also makes the content area visible. In the callback, mProfile is assigned
     * before the status check, so a parsed response with a status other than 100 still enables the
     * guarded taps.
     */
    private fun getProfileTask(staffCd: String?): LoadingDialogGetJsonTask {
        binding.contentArea.visibility = View.VISIBLE
        return LoadingDialogGetJsonTask(
            this,
            this@ProfileActivity,
            "スタッフプロフィール取得エラー",
            "スタッフプロフィールの取得に失敗しました。\nしばらくたってからお試しください。",
            object : LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {
                override fun callback(stringResult: String?) {
                    try {
                        // If stringResult is null, Gson returns null and the status read below
                        // throws, which the catch turns into the error dialog.
                        val instance = Gson().fromJson(stringResult, Profile::class.java)
                        mProfile = instance
                        if (instance.status == 100) {
                            // For example, "1990-04-01 00:00:00.000" becomes "1990年04月01日". A null
                            // or differently formatted birth_day throws here, so the catch shows
                            // the error dialog and none of the fields below are filled.
                            val birthDay =
                                LocalDate.parse(
                                    mProfile?.data?.birth_day,
                                    FORMATTER_PARSE_BIRTHDAY
                                )
                                    .format(FORMATTER_BIRTHDAY)
                            val name = Gender.fromCode(mProfile?.data?.seibetu_cd).representationJa
                            val zip = mProfile?.data?.zip
                            val addr1 = mProfile?.data?.addr1
                            val addr2 = mProfile?.data?.addr2
                            // trimIndent strips the shared indentation and leaves three lines:
                            // postcode with its mark, addr1, addr2. A null part appears as the
                            // text null.
                            val address = """
                            〒$zip
                            $addr1
                            $addr2
                            """.trimIndent()
                            // The staff ID shown is the stored code, not a value from the
                            // response.
                            binding.txtStaffId.text = staffCd
                            binding.txtName.text = mProfile?.data?.staff_name
                            binding.textKana.text = mProfile?.data?.staff_kana
                            binding.txtBirthday.text = mProfile?.data?.birth_day_d
                            binding.txtGendar.text = name
                            binding.txtAddress.text = address
                            binding.txtPhone.text = mProfile?.data?.tel
                            binding.txtArea.text = mProfile?.data?.br_name
                            binding.txtStation.text = mProfile?.data?.station_name_mobile
                            binding.txtEmail.text = mProfile?.data?.keitai_mail
                            // 口座登録状況
                            var bankInfo = ""
                            if (mProfile?.data?.bank_name != null && !mProfile?.data?.bank_name!!.isEmpty()) {
                                bankInfo = bankInfo + mProfile?.data?.bank_name
                            }
                            if (mProfile?.data?.bank_br_name != null && !mProfile?.data?.bank_br_name!!.isEmpty()) {
                                bankInfo = bankInfo + "<br>" + mProfile?.data?.bank_br_name
                            }
                            // The number appears only when both the number and the type code are
                            // non-empty. Code "1" is labelled 当座; any other code is labelled 普通.
                            if (mProfile?.data?.kouza_ban != null && !mProfile?.data?.kouza_ban!!.isEmpty() && mProfile?.data?.kouza_syu_cd != null && !mProfile?.data?.kouza_syu_cd!!.isEmpty()) {
                                bankInfo = if ("1" == mProfile?.data?.kouza_syu_cd) {
                                    bankInfo + "<br>当座 " + mProfile?.data?.kouza_ban
                                } else {
                                    bankInfo + "<br>普通 " + mProfile?.data?.kouza_ban
                                }
                            }
                            // Kana is added only after some bank detail, so the name never appears
                            // alone.
                            if (mProfile?.data?.staff_kana != null && !mProfile?.data?.staff_kana!!.isEmpty() && bankInfo.isNotEmpty()) {
                                bankInfo = bankInfo + "<br>" + mProfile?.data?.staff_kana
                            }
                            // Any value other than "0", including null, adds the red pending
                            // notice. The bank tap handler blocks only on "1", so a flag of "2"
                            // shows the notice but still opens the bank flow.
                            if ("0" != mProfile?.data?.kouza_henkou_flg) { // 口座変更申請処理中
                                bankInfo =
                                    if (bankInfo.isEmpty()) bankInfo + "<font color='red'>口座登録手続中</font>" else bankInfo + "<br><font color='red'>口座登録手続中</font>"
                            }
                            // Empty only when every bank field is empty and the flag is "0"; then
                            // the whole line is hidden.
                            if (bankInfo.isEmpty()) {
                                binding.txtBankInfo.visibility = View.GONE
                            } else {
                                binding.txtBankInfo.visibility = View.VISIBLE
                                // The legacy HTML mode turns each <br> into a line break and the
                                // font tag into red text.
                                binding.txtBankInfo.text = Html.fromHtml(bankInfo, Html.FROM_HTML_MODE_LEGACY)
                            }
                            // The job list is requested only after a successful profile response.
                            // The profile's job code is passed to the callback, which fills
                            // txtJob, reveals the content and hides the progress bar.
                            val rtn = LoadingDialogGetJsonTask(
                                this@ProfileActivity,
                                this@ProfileActivity,
                                "スタッフプロフィール取得エラー",
                                "スタッフプロフィールの取得に失敗しました。\nしばらくたってからお試しください。",
                                SyokugyoGetTaskCallback(
                                    mProfile?.data?.syokugyo_cd,
                                    this@ProfileActivity
                                )
                            )
                            rtn.prepareSyokugyoList()
                            rtn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } else {
                            // Reached for any parsed status other than 100.
                            showErrorDialog()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showErrorDialog()
                    }
                }
            })
    }

    /**
     * Each getter builds a new Intent on every access from the current mProfile; the !! would
     * throw if it were read while mProfile is null.
     */
    private val telChangeIntent: Intent
        get() {
            val intent = Intent(this, ProfileChangeTelSMSActivity::class.java)
            intent.putExtra(ProfileChangeTelSMSActivity.BundleKey.PHONE.key, mProfile!!.data?.tel)
            return intent
        }
    private val addrChangeIntent: Intent
        get() {
            val intent = Intent(this, ProfileAddrChangeActivity::class.java)
            intent.putExtra(ProfileAddrChangeActivity.BundleKey.ZIPCODE.key, mProfile!!.data?.zip)
            intent.putExtra(ProfileAddrChangeActivity.BundleKey.ADDR1.key, mProfile!!.data?.addr1)
            intent.putExtra(ProfileAddrChangeActivity.BundleKey.ADDR2.key, mProfile!!.data?.addr2)
            return intent
        }
    private val jobChangeIntent: Intent
        get() {
            val intent = Intent(
                this,
                JobChangeActivity::class.java
            )
            intent.putExtra(JobChangeActivity.BundleKeys.JOB_CODE.key, mProfile!!.data?.syokugyo_cd)
            return intent
        }
    private val employmentAreaChangeIntent: Intent
        get() {
            val intent = Intent(this, EmploymentAreaChangeActivity::class.java)
            intent.putExtra(
                EmploymentAreaChangeActivity.BundleKeys.BR_NAME.key,
                mProfile!!.data?.br_name
            )
            // Both the area and the station screens receive both values, each keyed by the other
            // screen's BundleKeys where it is not its own.
            intent.putExtra(
                StationChangeActivity.BundleKeys.STATION_NAME.key,
                mProfile!!.data?.station_name_mobile
            )
            return intent
        }
    private val stationChangeIntent: Intent
        get() {
            val intent = Intent(this, StationChangeActivity::class.java)
            intent.putExtra(
                EmploymentAreaChangeActivity.BundleKeys.BR_NAME.key,
                mProfile!!.data?.br_name
            )
            intent.putExtra(
                StationChangeActivity.BundleKeys.STATION_NAME.key,
                mProfile!!.data?.station_name_mobile
            )
            return intent
        }
    /**
     * This getter passes no extras. Instead, reading it writes the current email to pref_date as
     * oldEmail, as a side effect.
     */
    private val emailChangeIntent: Intent
        get() {
            val intent = Intent(this, EmailChangeActivity::class.java)
            val prefDate = getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            val editor = prefDate.edit()
            editor.putString("oldEmail", mProfile!!.data?.keitai_mail)
            editor.apply()
            return intent
        }
    private val passwordChangeIntent: Intent
        get() = Intent(this, PasswordChangeActivity::class.java)

    /**
     * requestCode and resultCode are not checked, so a cancelled edit also reloads. When offline,
     * the dialog is shown and the current display is kept.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!WelpStaffApiClient.isNetworkConnected(this)) {
            this.showNetworkErrorDialog()
            return
        }
        val prefDate = getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val staffCd = prefDate.getString("staff_cd", "")

        // The same two requests as onCreate; here the photo task starts even before the profile
        // task is built.
        this.generateImageGetTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        var rtn = getProfileTask(staffCd)
        rtn.prepareProfile()
        rtn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * On status 100, image_data is decoded twice: once as a drawable for display, and once as
     * bytes saved to the portrait cache file named from staff_cd with index 1. Any exception is
     * swallowed, so a failed fetch keeps the current image.
     */
    private fun generateImageGetTask(): GetJsonTask {
        var rtn = GetJsonTask(this, this@ProfileActivity, { stringResult ->
            try {
                val instance = Gson().fromJson(stringResult, PhotoImgResponse::class.java)
                if (instance.status == 100) {
                    val drawable =
                        base64Helper!!.getDecodedDrawable(
                            this@ProfileActivity,
                            instance.data?.image_data
                        )
                    val sharedPreferences =
                        getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                    val staffCd = sharedPreferences.getString("staff_cd", "")
                    val kbn = PhotoKbn.PORTRAIT
                    val fileName = kbn.getConcrateCacheFileName(staffCd!!, 1)
                    val helper =
                        ImageSaveHelper(contentResolver, applicationContext)
                    helper.saveImage(
                        fileName,
                        base64Helper!!.getDecodedByteArray(instance.data?.image_data)
                    )
                    binding.imgFace.setImageDrawable(drawable)
                    binding.imgFace.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } catch (ignore: Exception) {
            }

            // Runs after success, a non-100 status and a swallowed exception alike. The job
            // callback also hides this bar, so whichever finishes first hides it.
            binding.progressBar.visibility = View.GONE

        })

        rtn.preparePhotoGet(PhotoKbn.PORTRAIT)
        return rtn
    }

    companion object {
        var TAG: String = ProfileActivity::class.java.name
        /**
         * Matches the raw birth_day format, for example "1990-04-01 00:00:00.000";
         * DateTimeFormatter is immutable, so one shared instance serves every parse.
         */
        var FORMATTER_PARSE_BIRTHDAY =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
        var FORMATTER_BIRTHDAY = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
    }
}
