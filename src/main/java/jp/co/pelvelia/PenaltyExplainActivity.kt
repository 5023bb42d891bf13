/*
 * Shows the penalty explanation page in a web view and, unless the caller asks to hide it, offers
 * a next button that leads to PenaltyReasonActivity. onCreate reads eight string extras once and
 * puts the placeholder "未設定" in place of any that are missing. The click listener then forwards
 * those captured values under the same keys. Callers that only want the explanation, such as
 * PenaltyHistoryActivity, pass hide_button as true.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import jp.co.pelvelia.databinding.ActivityPenaltyExplainBinding

class PenaltyExplainActivity : BaseActivity() {
    private lateinit var binding: ActivityPenaltyExplainBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView, because Android rejects
        // requestFeature once content has been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityPenaltyExplainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val activity = this@PenaltyExplainActivity

        binding.header.txtHeader.text = "ペナルティ説明"

        // ヘッダ部戻るボタン
        binding.header.back.setOnClickListener { activity.finish() }

        val paneltyExplainWebview = binding.paneltyexplainwebview
        paneltyExplainWebview.loadUrl("https://jobsite.example/help/app/penalty.php?app=1")

        // インテントからデータを取得
        val kyujinMidashi =
            getIntent().getStringExtra("kyujin_midashi") ?: "未設定"
        // Each lookup falls back to "未設定", so the next screen always receives a non-null string
        // for every key, even when this screen was opened without job details.
        val kinmuDayD =
            getIntent().getStringExtra("kinmu_day_d") ?: "未設定"
        val kinmuDay =
            getIntent().getStringExtra("kinmu_day") ?: "未設定"
        val startTime =
            getIntent().getStringExtra("start_time") ?: "未設定"
        val endTime =
            getIntent().getStringExtra("end_time") ?: "未設定"
        val kyujinNo =
            getIntent().getStringExtra("kyujin_no") ?: "未設定"
        val edaBan =
            getIntent().getStringExtra("eda_ban") ?: "未設定"
        val syoukaiNo =
            getIntent().getStringExtra("syoukai_no") ?: "未設定"

        // hide_button が true の場合ボタンを非表示にする
        if (getIntent().getBooleanExtra("hide_button", false)) {
            // GONE removes the button from layout entirely, so the web view gets its space when
            // the screen is opened only to read the policy.
            binding.nextButton.visibility = View.GONE
        } else {
            binding.nextButton.visibility = View.VISIBLE
        }

        // 「次へ」ボタンをクリックした時の処理
        binding.nextButton.setOnClickListener {
            // Intentを使って PenaltyReasonActivity に遷移
            val intent = Intent(activity, PenaltyReasonActivity::class.java)

            // Intentにデータを追加
            intent.putExtra("kyujin_midashi", kyujinMidashi)
            // The keys match the ones read above, so PenaltyReasonActivity reads the same names
            // this activity received. Values are captured at onCreate time, not re-read on each
            // click.
            intent.putExtra("kinmu_day_d", kinmuDayD)
            intent.putExtra("kinmu_day", kinmuDay)
            intent.putExtra("start_time", startTime)
            intent.putExtra("end_time", endTime)
            intent.putExtra("kyujin_no", kyujinNo)
            intent.putExtra("eda_ban", edaBan)
            intent.putExtra("syoukai_no", syoukaiNo)

            // Activityを開始
            activity.startActivity(intent)
        }
    }
}
