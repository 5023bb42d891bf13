/*
 * Shows the privacy policy page in a WebView, reusing the terms-of-service layout binding, with a
 * header whose back button finishes the activity.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.view.Window
import android.webkit.WebViewClient
import jp.co.pelvelia.databinding.ActivityTermsOfServiceBinding

class PrivacyPoricyActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsOfServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityTermsOfServiceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.header.txtHeader.text = "プライバシーポリシー"
        binding.header.back.setOnClickListener {
            finish()
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.wbvTerms.webViewClient = WebViewClient()
        binding.wbvTerms.loadUrl("https://jobportal.example/help/app/privacy.php?app=1")
    }
}
