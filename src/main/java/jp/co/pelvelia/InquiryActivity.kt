/*
 * Screen where a staff member picks an inquiry topic from a spinner, types a message and sends it
 * to the server. On creation it starts two independent coroutines: one checks whether a mobile
 * email is registered and, if none is, disables sending and offers the email change screen; the
 * other fills the spinner with a hint row followed by the server's topic codes. The send handler
 * validates the selection, posts the stored staff credentials with the topic code and message, and
 * reports the result in a dialog. The loading and sending paths share one progress bar.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.adapter.InquiryListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityInquiryBinding
import jp.co.pelvelia.task.response.inquiry.InquiryContentCodeList
import kotlinx.coroutines.launch

class InquiryActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine reads it.
     */
    lateinit var binding: ActivityInquiryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the inflate and set steps.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityInquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //メルアド登録状態の取得
        getMypageInfo()

        // お問い合わせリストの取得
        loadInquiryCodeList()

        //ヘッダー部
        binding.header.txtHeader.text = "お問い合わせ"
        binding.header.back.setOnClickListener {
            finish()
        }

        //FAQへ遷移
        binding.toFaqArea.setOnClickListener {
            startActivity(Intent(this, FAQActivity::class.java))
        }

        //お問い合わせ送信
        binding.sendInquery.setOnClickListener {

            // ネットワーク接続チェック
            if (!WelpStaffApiClient.isNetworkConnected(this)) {
                // Nothing is sent and the form is left unchanged, so the user can retry once
                // connected.
                showNetworkErrorDialog()
                return@setOnClickListener
            }

            //お問い合わせの取得
            val inquery = binding.inquiryContentSelect.selectedItem as? InquiryContentCodeList.InquiryContentCode
            // The hint row carries code -1, and the safe cast yields null for an empty or
            // unexpected selection, so both cases end up as -1.
            val inquery_cd: Int = inquery?.contact_title_cd ?: -1

            //テキスト内容の取得
            val inque_msg: String = binding.inqueryContent.text.toString()


            //空欄があるか
            if (inquery_cd < 0) {
                // Only a missing topic blocks sending; if the message is also empty, the text is
                // replaced so that both problems are listed. An empty message with a valid topic
                // still goes to the server, which answers with status 220.
                showDialog("必須エラー","お問い合わせ項目を選択してください")
                    .apply {
                        if (inque_msg.length == 0) {
                            setMessage("お問い合わせ項目を選択してください\nお問い合わせ内容を入力してください")
                        }
                    }.create().show()
                return@setOnClickListener
            }

            // プログレスバー表示、ボタン無効
            binding.sendInquery.isEnabled = false
            // Disabling the button first keeps repeated taps from sending duplicate inquiries
            // while the request is in flight.
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.bringToFront()

            // lifecycleScope cancels this request when the activity is destroyed, and it resumes
            // on the main thread, so views can be touched directly.
            lifecycleScope.launch {
                try {
                    val authInfo = getSharedPreferences("pref_date", MODE_PRIVATE)
                    val params = HashMap<String, String>().apply {
                        // A credential missing from preferences is sent as an empty string rather
                        // than failing here.
                        put("staff_cd", authInfo.getString("staff_cd", "") as String)
                        put("password", authInfo.getString("password", "") as String)
                        put("contact_title_cd", inquery_cd.toString())
                        put("contact_memo", inque_msg)
                    }

                    val response = WelpStaffApiClient.sendInquiry(params)

                    // On success the dialog cannot be cancelled, so the user must press OK, which
                    // closes the screen.
                    if (response.status == 100) {
                        // 成功
                        showDialog("","お問い合わせが完了しました")
                            .setPositiveButton("OK") { _, _ -> finish() }
                            .setCancelable(false)
                            .create().show()
                    } else if (response.status == 220) {
                        // 必須エラー
                        showDialog("必須エラー","お問い合わせ内容を入力してください").create().show()
                    } else {
                        // その他エラー
                        showDialog("お問い合わせ送信エラー", "お問い合わせの送信に失敗しました。\nしばらくたってからお試しください。").create().show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    showDialog("お問い合わせ送信エラー", "お問い合わせの送信に失敗しました。\nしばらくたってからお試しください。").create().show()
                } finally {
                    // Runs after success, error status or exception alike, re-enabling the button
                    // and hiding the progress bar.
                    binding.sendInquery.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // お問い合わせ項目リスト取得
    private fun loadInquiryCodeList() {
        // Same progress bar the send path uses; whichever coroutine finishes first hides it.
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.bringToFront()

        lifecycleScope.launch {
            try {
                val response = WelpStaffApiClient.getInquiryCodeList()

                if (response.status == 100) {
                    val codeList = ArrayList<InquiryContentCodeList.InquiryContentCode?>()
                    // 先頭にヒントを追加
                    val hint = InquiryContentCodeList.InquiryContentCode()
                    // Position 0 is this hint, and its -1 code is what the send handler treats as
                    // no selection.
                    hint.contact_title_cd = -1
                    hint.contact_title = "お問い合わせ項目"
                    codeList.add(hint)
                    // 実データを追加
                    response.data_list?.let { codeList.addAll(it) }

                    val adapter = InquiryListAdapter(this@InquiryActivity, codeList)
                    binding.inquiryContentSelect.adapter = adapter
                } else {
                    showDialog("お問い合わせ項目の取得エラー","お問い合わせ項目の取得に失敗しました\nしばらくたってからお試しください").create().show()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                showDialog("お問い合わせ項目の取得エラー","お問い合わせ項目の取得に失敗しました\nしばらくたってからお試しください").create().show()
            } finally {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun getMypageInfo() {
        // ネットワーク接続チェック
        if (!WelpStaffApiClient.isNetworkConnected(this)) {
            showNetworkErrorDialog()
            // Without a network the email check is skipped and the form stays usable.
            return
        }

        lifecycleScope.launch {
            try {
                val authInfo = getSharedPreferences("pref_date", MODE_PRIVATE)
                val params = HashMap<String, String>().apply {
                    put("staff_cd", authInfo.getString("staff_cd", "") as String)
                    put("password", authInfo.getString("password", "") as String)
                }

                val response = WelpStaffApiClient.getMyPage(params)

                // This response's status is compared as the string "100", unlike the numeric
                // status of the other two calls.
                if (response.status == "100") {
                    // keitai_mailの取得
                    val keitaiMail   = response.data?.keitai_mail ?: ""
                    // A null data block or a missing address both count as unregistered.
                    if (keitaiMail.length == 0) {
                        //メールにお問い合わせの許可を出さない
                        binding.sendInquery.isEnabled = false
                        binding.inqueryContent.isEnabled = false

                        showDialog("","メールアドレスが未登録のため、お問い合わせができません。メールアドレスをご登録ください。")
                            .setCancelable(false)
                            .setPositiveButton("登録") { dialog, _ ->
                                val intent = Intent(this@InquiryActivity,EmailChangeActivity::class.java)
                                // 古いメールアドレスを保存
                                val staffEditor = authInfo.edit()
                                // keitaiMail is always empty on this path, so an empty old address
                                // is stored for the email change screen.
                                staffEditor.putString("oldEmail", keitaiMail)
                                staffEditor.apply()
                                // This screen closes before the email change screen opens, so
                                // pressing back from there does not return here.
                                finish()
                                startActivity(intent)
                            }
                            .setNegativeButton("閉じる") { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                    }
                }

            } catch (e: Exception) {
                // Failures are only logged: no dialog is shown and the form stays enabled.
                e.printStackTrace()
            }
        }
    }
}
