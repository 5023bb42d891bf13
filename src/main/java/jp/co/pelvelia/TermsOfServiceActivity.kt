/*
 * Shows the terms of use in a WebView, and the header back button closes the screen.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.view.Window
import android.webkit.WebViewClient
import jp.co.pelvelia.databinding.ActivityTermsOfServiceBinding

class TermsOfServiceActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsOfServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityTermsOfServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.txtHeader.text = "利用規約"

        val activity = this
        binding.header.back.setOnClickListener { _ ->
            activity.finish()
        }

        // Without a WebViewClient, tapped links would open in an external browser rather than in
        // this view.
        binding.wbvTerms.webViewClient = WebViewClient()

        val url = "https://jobsite.example/help/app/agreement.php?app=1"

        binding.wbvTerms.loadUrl(url)
    }

}
