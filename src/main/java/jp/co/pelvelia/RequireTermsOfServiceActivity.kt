/*
 * Shows the terms of use in a WebView, with the header back controls hidden, so the screen can
 * only be left by accepting. Tapping accept shows a progress bar and sends flg=1 through a
 * GetJsonTask set up with setRequireTermsAccept. The task's callback hides the bar and finishes
 * the activity.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebViewClient
import jp.co.pelvelia.databinding.ActivityRequireTermsOfServiceBinding
import jp.co.pelvelia.task.GetJsonTask

class RequireTermsOfServiceActivity : BaseActivity() {

    private lateinit var binding: ActivityRequireTermsOfServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout being set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityRequireTermsOfServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.back.background = resources.getDrawable(R.drawable.shape8, theme)
        binding.header.back.visibility = View.GONE
        binding.header.backDummy.visibility = View.GONE
        binding.header.txtHeader.text = "利用規約"

        val activity = this

        binding.btnAccept.setOnClickListener { _ ->
            binding.progressBar.visibility = View.VISIBLE
            // Raises the spinner above the WebView, which would otherwise be drawn over it.
            binding.progressBar.bringToFront()
            val params = HashMap<String, String>()
            params["flg"] = "1"
            val task = GetJsonTask(activity, activity) {
                binding.progressBar.visibility = View.GONE
                // The activity only closes from the task's callback, so it stays on screen until
                // the request reports back.
                activity.finish()
            }
            task.setRequireTermsAccept(params)
            task.execute()
        }
        binding.header.back.setOnClickListener { _ -> }

        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // opening an external browser.
        binding.wbvRequireTerms.webViewClient = WebViewClient()

        val url = "https://jobsite.example/help/app/agreement.php?app=1"

        binding.wbvRequireTerms.loadUrl(url)
    }

}
