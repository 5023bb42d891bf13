/*
 * Shows the beginner's guide web page in the terms-of-service layout, whose header back arrow
 * closes the screen. The back key first walks back through the WebView's own history.
 */
package jp.co.pelvelia

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import jp.co.pelvelia.databinding.ActivityTermsOfServiceBinding

/**
 * 初めての方へ（使い方ガイド）の表示
 */
class NewComerinstractWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsOfServiceBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The terms screen's layout: a header and one WebView
        binding = ActivityTermsOfServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.txtHeader.text = "初めての方へ"
        binding.header.back.setOnClickListener { finish() }

        binding.wbvTerms.settings.javaScriptEnabled = true
        // With a WebViewClient set, links load inside this WebView instead of being handed to a
        // browser app.
        binding.wbvTerms.webViewClient = WebViewClient()
        binding.wbvTerms.loadUrl("https://jobsite.example/help/app/beginner.php?app=1")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes through the guide's pages first
        if (binding.wbvTerms.canGoBack()) binding.wbvTerms.goBack() else super.onBackPressed()
    }
}
