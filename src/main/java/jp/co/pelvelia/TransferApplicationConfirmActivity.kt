/*
 * Shows a confirmation screen for a bank transfer application. On creation it fetches account and
 * balance data with a GetJsonTask, fills in the bank fields, and enables or disables the buttons
 * according to the amount. After the user confirms, it sends the application with a second
 * GetJsonTask. Both task callbacks parse the JSON string and branch on "status", where 100 means
 * success. Every dialog in transferRequest is non-cancelable and its OK button finishes the
 * activity, while the plain load error dialogs in updateUI leave the screen open.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import jp.co.pelvelia.databinding.ActivityTransferApplicationConfirmBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

class TransferApplicationConfirmActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or task callback can read it.
     */
    private lateinit var binding: ActivityTransferApplicationConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView, or the window throws, so
        // this comes before the layout is inflated.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        // ViewBinding初期化
        binding = ActivityTransferApplicationConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 戻るボタンの処理
        binding.header.back.setOnClickListener { finish() }

        // タイトルの設定
        binding.header.txtHeader.text = "振込申請確認"

        // ヘルプボタンの設定
        binding.header.backDummy.run {
            // The header's backDummy view is reused as a help button: it is made visible here and
            // opens a dialog that closes on an outside touch.
            visibility = View.VISIBLE
            setOnClickListener {
                CustomDialog(this@TransferApplicationConfirmActivity, "ヘルプ", "https://app-help.example/help/app/transfer_confirm.php", "", true).apply {
                    setCanceledOnTouchOutside(true)
                    show()
                }
            }
        }

        // 振込項目ボタンの処理
        binding.transferItems.setOnClickListener {
            startActivity(Intent(this, TransferSpecificationActivity::class.java))
        }

        // 振込申請ボタンの処理
        binding.transferRequest.setOnClickListener {
            // transferRequest runs only after the confirm button is tapped; the close button
            // dismisses the dialog without sending anything, and setCancelable(false) blocks
            // dismissing it any other way.
            showDialog("振込申請を行います", "前ページの内容で振込の申請を行います。内容をご確認ください。")
                .setPositiveButton("確定") { dialog, _ ->
                    transferRequest()
                    dialog.dismiss()
                }
                .setNegativeButton("閉じる") { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }

        // Called only from onCreate, so the screen data is loaded once per activity creation.
        updateUI() // UIの更新処理
    }

    /**
     * Loads the transfer source account and amount and updates the views; setTransferRequest is
     * invoked on the task before execute().
     */
    private fun updateUI() {
        val task = GetJsonTask(this, this, { response ->
            try {
                val res = JSONObject(response)
                if (res.getInt("status") == 100) {
                    val data = res.getJSONObject("data")

                    // Maps the account type code: "0" and "1" get labels, and any other code
                    // leaves the field blank.
                    val bankKouzaJyotai = when (data.getString("kouza_syu_cd")) {
                        "0" -> "普通"
                        "1" -> "当座"
                        else -> ""
                    }

                    val kingakuStr = data.getString("welpay_kingaku")
                    // For example, "12345" becomes 12345 and, in a locale with comma grouping,
                    // displays as "￥12,345"; an empty or non-numeric value falls back to 0, shown
                    // as "￥0", which disables the buttons below.
                    val kingaku = kingakuStr.toLongOrNull() ?: 0L
                    val strUriage = String.format("￥%,d", kingaku)

                    binding.bankNama.text = data.getString("bank_name")
                    binding.shitenName.text = data.getString("bank_br_name")
                    binding.kouzaStatus.text = bankKouzaJyotai
                    binding.kouzaNo.text = data.getString("kouza_ban")
                    binding.kouzaMeigi.text = data.getString("staff_kana")
                    binding.resultKingaku.text = strUriage

                    binding.transferRequest.isEnabled = kingaku != 0L

                    // An empty account number is treated as no registered account. If flag "1" is
                    // set, OK only closes this screen; otherwise OK opens VerifyBankDocsActivity
                    // with henkouKbn "change" and closes this one.
                    if (data.getString("kouza_ban") == "") {
                        if (data.getString("kouza_henkou_flg") == "1") {
                            showDialog("口座登録手続中", "現在承認処理中のため口座変更手続きはできません。")
                                .setPositiveButton("OK") { _, _ -> finish() }
                                .setCancelable(false)
                                .show()
                        } else {
                            showDialog("銀行口座未登録", "銀行口座情報を登録してください。登録され次第、振込手続きが可能になります。")
                                .setPositiveButton("OK") { _, _ ->
                                    val intent = Intent(this, VerifyBankDocsActivity::class.java).apply {
                                        putExtra("henkouKbn", "change")
                                    }
                                    startActivity(intent)
                                    finish()
                                }
                                .setCancelable(false)
                                .show()
                        }
                    }

                    // A zero amount disables both the request and items buttons and swaps the
                    // request button background to shape10.
                    val isButtonEnabled = kingaku != 0L
                    binding.transferRequest.isEnabled = isButtonEnabled
                    binding.transferRequest.background = if (isButtonEnabled) {
                        ContextCompat.getDrawable(this, R.drawable.shape)
                    } else {
                        ContextCompat.getDrawable(this, R.drawable.shape10)
                    }
                    binding.transferItems.isEnabled = isButtonEnabled

                } else {
                    // A status other than 100 only shows an error, so the buttons keep their
                    // layout state.
                    showDialog("エラー", "データの取得に失敗しました。").create().show()
                }
            } catch (e: JSONException) {
                // A parse failure, including a missing key, disables the request button before the
                // error dialog appears.
                binding.transferRequest.isEnabled = false
                showDialog("エラー", "データの取得に失敗しました。").create().show()
                e.printStackTrace()
            }
        }).apply { setTransferRequest() }
        task.execute()
    }

    /**
     * Sends the transfer application and reports the result; every branch ends in a dialog whose
     * button finishes the activity.
     */
    private fun transferRequest() {
        val task = GetJsonTask(this, this, result@{ response ->
            try {
                // A null response is handled like a generic failure and returns early through the
                // labeled lambda, before any JSON parsing.
                if (response == null) {
                    showDialog("振込申請エラー", "振込申請に失敗しました。\nしばらくたってからお試しください。")
                        .setPositiveButton("OK") { _, _ -> finish() }
                        .setCancelable(false)
                        .create()
                        .show()
                    return@result
                }

                val json = JSONObject(response)
                when (json.getInt("status")) {
                    100 -> {
                        showDialog("振込申請が完了しました", "金融機関への振込の際に何らかの理由で振込ができない可能性がございます。\n振込ができなかった場合は、welpay残高は、振込申請前の状態に戻ります。")
                            .setPositiveButton("OK") { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .setCancelable(false)
                            .show()
                    }
                    // Status 320 shows the server's own text from message_list.error; if that key
                    // is absent, the JSONException branch shows the generic message instead.
                    320 -> {
                        showDialog("振込申請エラー", json.getJSONObject("message_list").getString("error"))
                            .setPositiveButton("OK") { _, _ -> finish() }
                            .setCancelable(false)
                            .create()
                            .show()
                    }
                    else -> {
                        // Any other status gets the generic retry message.
                        showDialog("振込申請エラー", "振込申請に失敗しました。\nしばらくたってからお試しください。")
                            .setPositiveButton("OK") { _, _ -> finish() }
                            .setCancelable(false)
                            .create()
                            .show()
                    }
                }
            } catch (e: JSONException) {
                showDialog("振込申請エラー", "振込申請に失敗しました。\nしばらくたってからお試しください。")
                    .setPositiveButton("OK") { _, _ -> finish() }
                    .setCancelable(false)
                    .create()
                    .show()
                e.printStackTrace()
            }
        }).apply { applyTransfer() }
        task.execute()
    }
}
