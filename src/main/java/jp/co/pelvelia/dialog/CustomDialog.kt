/*
 * Shows a titled dialog in one of two modes, chosen once in the constructor: a WebView page, or a
 * text body with an optional link button. The init block removes the window title, inflates the
 * binding and sets it as content, and fills in the title and close button. It then configures one
 * mode and finally sizes the window. The title and body are read only during construction, while
 * url is also captured by the detail button's listener.
 */
package jp.co.pelvelia.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebViewClient
import jp.co.pelvelia.WebViewActivity
import jp.co.pelvelia.databinding.ViewDialogBinding

/**
 * タイトル付きのダイアログ
 * isWeb = true: url の頁を WebView で表示（ヘルプ）。false: body の本文を表示し、url があれば「詳細」ボタンで開く。
 */
class CustomDialog(
    context: Context?,
    title: String,
    url: String,
    body: String?,
    isWeb: Boolean
) : Dialog(context!!) {

    private val binding: ViewDialogBinding

    init {
        // Window features must be requested before content is set, so this call stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ViewDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = title
        binding.close.setOnClickListener { dismiss() }

        if (isWeb) {
            showWeb(url)
        } else {
            binding.webView.visibility = View.GONE
            binding.help.visibility = View.GONE
            binding.body.visibility = View.VISIBLE
            // A null body shows as empty text rather than as the string "null".
            binding.bodyText.text = body ?: ""
            // An empty url hides the detail button, so text mode with url "" offers only the close
            // button.
            if (url.isEmpty()) {
                binding.detail.visibility = View.GONE
            } else {
                binding.detail.visibility = View.VISIBLE
                // The linked page opens in the app's browser screen
                binding.detail.setOnClickListener {
                    getContext().startActivity(
                        Intent(getContext(), WebViewActivity::class.java).putExtra("URL", url)
                    )
                    dismiss()
                }
            }
        }
        // Sizing happens after setContentView. Both modes take the full width; web mode also takes
        // the full height, while text mode wraps its content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isWeb) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showWeb(url: String) {
        // The help view is left as the layout sets it here, because only text mode hides it.
        binding.body.visibility = View.GONE
        binding.detail.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links stay inside the dialog
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }
}
