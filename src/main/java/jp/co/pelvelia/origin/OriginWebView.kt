package jp.co.pelvelia.origin

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView; built in code (WebViewActivity) or inflated from a layout (view_dialog).
 */
class OriginWebView : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
