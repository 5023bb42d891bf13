/*
 * Hosts a WebView that loads the URL passed in the "URL" extra, with toolbar buttons for back,
 * forward, reload, share and close. onCreate builds the view and restores camera-image URIs saved
 * in shared preferences. It also installs a chrome client whose file chooser offers image
 * selection plus, when possible, a camera capture into a new MediaStore entry. The chooser's
 * answer returns through onActivityResult, which completes the pending web callback from the
 * returned data or the stored camera URI. uriList and the "uri<i>"/"count" preference keys are
 * shared by onCreate, the chooser and onDestroy, which deletes those MediaStore entries and clears
 * the keys.
 */
package jp.co.pelvelia

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat

import jp.co.pelvelia.databinding.ActivityWebviewBinding
import jp.co.pelvelia.origin.OriginWebView
import jp.co.pelvelia.task.GetJsonTask

class WebViewActivity : BaseActivity() {

    /**
     * Read from the "appCloseFlag" intent extra in onCreate; when true, closing goes through the
     * first-registration branches of closeWeb instead of simply finishing.
     */
    var appCloseFlag = false
    private lateinit var binding: ActivityWebviewBinding
    private var mWebView: OriginWebView? = null
    /**
     * Pending chooser callback, held from onShowFileChooser until onActivityResult answers it and
     * sets it back to null.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * String form of the MediaStore URI the camera was told to write to; used as the result when
     * the chooser returns no data URI.
     */
    private var mCameraPhotoPath: String? = null
    /**
     * Editor of the "MyINI" preferences, assigned in onCreate; null before that, so the safe calls
     * skip writes.
     */
    private var editor: SharedPreferences.Editor? = null
    /**
     * MediaStore URIs created for camera captures, in insertion order; the entry at index i is
     * stored under key "uri$i".
     */
    private val uriList = ArrayList<Uri?>()

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        checkPermission(
            this@WebViewActivity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            1000
        )
        // Reloads URIs persisted by the chooser so onDestroy can delete them. With count 3, keys
        // uri0, uri1 and uri2 are read.
        getSharedPreferences("MyINI", MODE_PRIVATE).also {
            editor = it.edit()
            val size = it.getInt("count", 0)
            for (i in 0 until size) {
                // A failing entry is logged and skipped, so the remaining entries still load.
                try {
                    val shareString = it.getString("uri$i", "")
                    uriList.add(Uri.parse(shareString))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        supportActionBar?.hide()

        appCloseFlag = intent.getBooleanExtra("appCloseFlag", false)
        binding.close.setOnClickListener {
            closeWeb()
        }
        binding.back.setColorFilter(
            Color.parseColor("#000000"),
            PorterDuff.Mode.SRC_IN
        )
        binding.back.setOnClickListener {
            // The non-null assertions rely on mWebView being assigned later in this same onCreate,
            // before any click can arrive.
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            }
        }
        binding.next.setColorFilter(
            Color.parseColor("#000000"),
            PorterDuff.Mode.SRC_IN
        )
        binding.next.setOnClickListener {
            if (mWebView!!.canGoForward()) {
                mWebView!!.goForward()
            }
        }
        binding.reload.setColorFilter(
            Color.parseColor("#000000"),
            PorterDuff.Mode.SRC_IN
        )
        binding.reload.setOnClickListener {
            mWebView!!.reload()
        }
        binding.share.setColorFilter(
            Color.parseColor("#000000"),
            PorterDuff.Mode.SRC_IN
        )
        // Sends the current page URL as plain text through a system chooser.
        binding.share.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, mWebView!!.url)
            startActivity(Intent.createChooser(intent, "シェアする"))
        }

        val url = intent.getStringExtra("URL")
        // The web view is created in code and added to the layout container with match-parent
        // size.
        mWebView = OriginWebView(this).also {
            var lineParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.layoutParams = lineParams
        }
        binding.webView.addView(mWebView)
        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.settings.loadWithOverviewMode = true
        mWebView!!.settings.domStorageEnabled = true
        mWebView!!.settings.saveFormData = false
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView!!.webViewClient = object : WebViewClient() {
        }
        mWebView!!.webChromeClient = object : WebChromeClient() {

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // An earlier request still waiting is answered with null before being replaced, so
                // it does not stay unresolved.
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = filePathCallback
                var takeImageIntent: Intent? = null
                mCameraPhotoPath = null
                takeImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera option is offered only if some activity handles ACTION_IMAGE_CAPTURE.
                if (takeImageIntent.resolveActivity(packageManager) != null) {
                    val photoFilePath = "${Environment.getExternalStorageDirectory()}/dummy.jpg"
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.TITLE, photoFilePath)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }
                    // Insert can throw SecurityException; the resulting null drops the camera
                    // intent below, leaving only content selection.
                    val uri = try {
                        contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    } catch (e: SecurityException) {
                        null
                    }
                    if (uri != null) {
                        // The whole list is rewritten so keys stay matched to indices: with two
                        // saved URIs and one new one, uri0 to uri2 are written and count becomes
                        // 3.
                        uriList.add(uri)
                        for (i in 0 until uriList.size) {
                            editor?.putString("uri$i", uriList[i].toString())
                        }
                        editor?.putInt("count", uriList.size)
                        editor?.apply()
                        takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        mCameraPhotoPath = uri.toString()
                    } else {
                        takeImageIntent = null
                    }
                }

                // Left null when there is no camera intent, so the chooser shows only the content
                // picker.
                var intentArray: Array<Parcelable>? = null
                if (takeImageIntent != null) {
                    intentArray = arrayOf(takeImageIntent)
                }

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "image/*"

                val intent = Intent(Intent.ACTION_CHOOSER).also {
                    it.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    it.putExtra(Intent.EXTRA_TITLE, "選択")
                    it.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                }
                // Returning true tells the WebView the result will be delivered later through the
                // stored callback.
                startActivityForResult(intent, INPUT_FILE_REQUEST_CODE)
                return true
            }
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        // The non-null assertion throws if the activity was started without a "URL" extra.
        mWebView!!.loadUrl(url!!)
    }

    /**
     * Back key walks the web history first and calls closeWeb only when no page is left; the event
     * is consumed either way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                } else {
                    closeWeb()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun closeWeb(){
        // With the flag set and the page not one of the two listed addresses, a confirmation
        // dialog opens LoginActivity and finishes on yes. With the flag set on one of those pages,
        // GetJsonTask runs with setFirstCheck(true) and this method does not finish. Without the
        // flag, it just finishes.
        if(appCloseFlag && mWebView!!.url != "https://portal.example/bank_fin_first.php" && mWebView!!.url != "https://portal.example/bank_fin_first.php?app=1"){
            showDialog("","初回登録途中の為、ログイン画面へ戻ります。よろしいですか？")
                .setPositiveButton("はい") { _, _ ->
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
                .setNegativeButton("いいえ", null)
                .create()
                .show()
        } else if(appCloseFlag){
            // 最後画面まで来た場合にステータス更新
            GetJsonTask(this, this, null).also {
                it.setFirstCheck(this, true)
                it.execute()
            }
        } else {
            finish()
        }
    }

    companion object {
        const val INPUT_FILE_REQUEST_CODE = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only the chooser request while a callback is pending; anything else goes to the
        // superclass.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            var results: Array<Uri>? = null
            // A cancelled or failed result leaves results null, which tells the page nothing was
            // chosen.
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture written to EXTRA_OUTPUT may return no intent or one without a
                // data URI, so the stored camera URI is used. A picked image supplies dataString
                // instead.
                if (data == null) {
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                } else {
                    val dataString: String? = data.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    } else {
                        if (mCameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    }
                }
            }
            // The callback is answered once and cleared, so a later chooser starts from a clean
            // state.
            mFilePathCallback!!.onReceiveValue(results)
            mFilePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Requests the permission only when it is not already granted; onCreate passes request code
     * 1000.
     */
    fun checkPermission(activity: Activity?, permission: String, requestCode: Int) {
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                requestCode
            )
        }
    }

    override fun onDestroy() {
        // Deletes each MediaStore entry created for captures, including ones handed to the page;
        // errors are ignored so one failure does not stop the rest.
        for (i in uriList) {
            try {
                contentResolver.delete(i!!, null, null)
            } catch (e: Exception) {
            }
        }
        // Removes the same indexed keys and the count, so the next onCreate loads no URIs.
        for (i in 0 until uriList.size) {
            editor?.remove("uri$i")
        }
        editor?.remove("count")
        editor?.apply()
        super.onDestroy()
    }

}
