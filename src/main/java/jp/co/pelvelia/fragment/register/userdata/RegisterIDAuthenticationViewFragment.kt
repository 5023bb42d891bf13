/*
 * Shows a registration step that opens an identity-verification web page in a WebView, unless the
 * server says the step is already done. When the view is created, the registration status for the
 * phone number is checked. Depending on the reply, the user is either sent to the personal-data
 * screen through a dialog or the verification page is loaded. The WebView's clients do three
 * things: they route one custom-scheme URL to the same personal-data screen, grant in-page media
 * permissions only to the verification origin, and send file picks through an activity-result
 * launcher. Back presses step back through the WebView history before leaving the screen.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterEkycBinding
import jp.co.pelvelia.entity.register.userdata.PersonalData
import jp.co.pelvelia.task.LoadingDialogGetJsonTask
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

/**
 * 本人確認(eKYC)ページをWebViewで表示する登録画面。
 */

class RegisterIDAuthenticationViewFragment : BaseRegisterFragment() {

    /**
     * Read from the arguments in onAttach, which runs before the view exists. It can be null, in
     * which case it is sent as a null "tel" and encoded as an empty string in the URL.
     */
    private var phoneNumber: String? = null

    private var binding: FragmentRegisterEkycBinding? = null
    /**
     * Becomes null once onDestroyView clears the binding, so every WebView call through it does
     * nothing after that point.
     */
    private val webView : WebView? get() = binding?.registerekycwebview

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * fileChooserLauncher delivers a result. It is set back to null afterwards so the callback is
     * answered only once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun getHeaderText(): String
        = getString(R.string.register_id_auth_header)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterEkycBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is tied to viewLifecycleOwner. Whenever a "PersonalBack" result is posted
        // on the parent manager, the top back-stack entry is popped.
        parentFragmentManager.setFragmentResultListener("PersonalBack", viewLifecycleOwner) { _, _ ->
            parentFragmentManager.popBackStack()
        }
        Log.i("RegisterIDAuthenticationViewFragment",arguments?.getString("CALLER_TAG").toString())

        checkTempRegist()
        setupWebView()
        // The callback is registered with viewLifecycleOwner, so it is removed when this view is
        // destroyed. Back presses go to it only while this screen is showing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This callback is called when the back button is pressed.
                    // Check if the WebView can go back.
                    // 戻れる場合はwebView戻る
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                        return
                    }

                    // With flags 0, this pops every entry above the one named by the SMS step's
                    // TAG but keeps that entry, so the user returns to the SMS authentication
                    // screen.
                    parentFragmentManager.popBackStack(RegisterSMSAuthenticationFragment.TAG, 0)
                }
            }
        )
        // Request permission to use the camera
        checkCameraPermission()
    }

    private fun setupWebView() {
        webView?.run {
            // 各種設定
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Lets media such as the camera preview start without a tap inside the page.
                mediaPlaybackRequiresUserGesture = false
                allowFileAccess = true
                allowContentAccess = true
            }

            // ハードウェアレイヤーで描画
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // WebViewClient設定
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Both overloads send their URL to handleUri. The String overload is the
                    // deprecated form used on older API levels.
                    return handleUri(request?.url)
                }

                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return handleUri(url?.let { Uri.parse(it) })
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    Log.e("WebViewError", "error: ${error?.description}")
                }

                private fun handleUri(uri: Uri?): Boolean {
                    if (uri == null) {
                        return false
                    }
                    Log.d("WebView", "URL intercepted: $uri")

                    if (uri.scheme == "pelvelia-app" && uri.host == "new-staff-profile") {
                        navigateToProfileFragment()

                        return true // Handled
                    }
                    // External links
                    return uri.scheme != "http" && uri.scheme != "https"
                }
            }

            // WebChromeClient設定
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) {
                        return
                    }
                    // Every requested resource is granted only when the page's scheme, host and
                    // port match EKYC_URL. Any other origin is denied outright.
                    if (isEkycOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // The callback is stored before the launch so the launcher's result handler
                    // can answer it. If the launch throws, the callback is cleared and false is
                    // returned.
                    this@RegisterIDAuthenticationViewFragment.filePathCallback = filePathCallback

                    return try {
                        val intent = fileChooserParams?.createIntent()
                        fileChooserLauncher.launch(intent)
                        true
                    } catch (e: Exception) {
                        this@RegisterIDAuthenticationViewFragment.filePathCallback = null
                        false
                    }
                }
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun loadWebView() {
        // The phone number is URL-encoded. For example, "+81 90" becomes tel=%2B81+90, and a null
        // number gives "tel=" with an empty value.
        val url = "$EKYC_URL?app=1&tel=${URLEncoder.encode(phoneNumber ?: "", "UTF-8")}"
        Log.d("WebViewURL", "Loading URL: $url")
        webView?.loadUrl(url)
    }

    private fun isEkycOrigin(origin: Uri?): Boolean {
        val expected = Uri.parse(EKYC_URL)
        return origin != null &&
            origin.scheme == expected.scheme &&
            origin.host == expected.host &&
            origin.port == expected.port
    }

    /**
     * Activity-result launchers are registered as property initializers, so registration happens
     * when the fragment is constructed, before it is started, as the API requires.
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The dialog is shown only when the user denies the camera permission. When the
            // permission is granted, nothing further happens.
            if (!it) {
                val title = getString(R.string.dialog_title_camera_permission_required)
                val message = getString(R.string.dialog_message_camera_permission_required)
                showDialog(title, message)
            }
        }

    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val resultCode = result.resultCode
            // A multi-item pick comes back in clipData, and a single pick comes back in data.data.
            // A cancel, a missing intent or an empty pick all give an empty array.
            val results: Array<Uri> = if (resultCode == Activity.RESULT_OK && data != null) {
                val clipData = data.clipData
                if (clipData != null) {
                    Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                } else {
                    data.data?.let { arrayOf(it) } ?: arrayOf()
                }
            } else {
                arrayOf()
            }

            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }

    companion object {

        /**
         * This class's fully qualified name. It serves as the back-stack name in
         * navigateToProfileFragment.
         */
        val TAG: String = RegisterIDAuthenticationViewFragment::class.java.name

        const val ARG_PHONE_NUMBER = "phone_number"

        private const val EKYC_URL = "https://portal.example/ekyc/EkycNewStaff.php"

        /**
         * Puts the phone number under ARG_PHONE_NUMBER, which onAttach reads back into
         * phoneNumber.
         */
        fun newInstance(phoneNumber: String): RegisterIDAuthenticationViewFragment {
            val fragment = RegisterIDAuthenticationViewFragment()
            val args = Bundle()
            args.putString(ARG_PHONE_NUMBER, phoneNumber)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        phoneNumber = arguments?.getString(ARG_PHONE_NUMBER)
    }

    //ここでWebView destroy
    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed, and the binding is cleared so this fragment no longer holds
        // the view after it is torn down.
        webView?.destroy()
        binding = null
    }

    /**
     * TemporaryRegistration Check
     * Check if the temporary registration is completed(管理側で一時登録済みで個人情報登録がまだ)
     */

    private fun checkTempRegist() {
        // A step re-created by RegisterActivity's bulk clear is gone again at once: it sends nothing
        if (removing) return
        // With no network connection, the dialog is shown and the status request is not sent, so
        // the WebView stays empty.
        if (!WelpStaffApiClient.isNetworkConnected(requireActivity())) {
            showNetworkErrorDialog()
            return
        }

        val param : HashMap<String,String?> = HashMap()
        param["tel"] = phoneNumber

        val task = LoadingDialogGetJsonTask(activity as? BaseActivity,context,getString(R.string.error_connection_title),getString(R.string.error_connection_failed),object:LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback(){
            override fun callback(result: String?) {
                // The reply can arrive after the fragment has left its activity. When that
                // happens, getString and navigation must not run, so the reply is dropped.
                if (!isAdded) return
                try {
                    // Create JSONObject from API response
                    val root = JSONObject(result ?: "{}")

                    // Missing keys fall back to defaults. A null result parses as "{}", which
                    // gives status 0, so that case loads the WebView.
                    val status = root.optInt("status")
                    val data = root.optJSONObject("data")
                    val next = data?.optString("next", "")

                    // For example, {"status":100,"data":{"next":"prof"}} opens the profile dialog.
                    // {"status":100,"data":{"next":"ekyc"}}, or a reply without "data", loads the
                    // verification page instead.
                    if (status == 100 && next == "prof") {
                        // Display completion dialog
                        val title = getString(R.string.dialog_title_temp_registration_complete)
                        val message = getString(R.string.dialog_message_proceed_to_profile)

                        // showDialog returns a builder here, which this code uses to add the OK
                        // button and make the dialog non-cancelable before showing it.
                        val dialogBuilder = showDialog(title, message)
                        dialogBuilder
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                // Navigate to ProfileRegisterFragment when user clicks OK
                                navigateToProfileFragment()
                            }
                            .setCancelable(false) // Optional: prevent user from dismissing dialog
                            .show()

                    } else {
                        loadWebView()
                    }
                } catch (e: Exception) {
                    // A JSON parse error or a failure inside loadWebView both end here, and the
                    // user sees the data-parsing error dialog.
                    e.printStackTrace()

                    val title = getString(R.string.error_data_acquisition_title)
                    val message = getString(R.string.error_data_parsing_failed)
                    showDialog(title, message)
                }
            }
        })
        // The request carries only "tel", taken from phoneNumber.
        task.setCheckIdStatus(param)
        task.execute()
    }

    private fun navigateToProfileFragment() {
        val personalData = PersonalData()
        personalData.phoneNumber = phoneNumber

        // The transaction runs on the activity's fragment manager and replaces whatever is in
        // fragment_container. It is added to the back stack under TAG, so going back returns to
        // this screen.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val fragment = RegisterPersonalDataFragment.newInstance(personalData).apply {
            arguments = Bundle().apply { putString("CALLER_TAG", TAG) }
        }
        transaction
            .replace(R.id.fragment_container, fragment, RegisterPersonalDataFragment.TAG)
            .addToBackStack(TAG)
            .commit()
    }

    private fun checkCameraPermission() {
        // The permission is requested only when it has not already been granted. The result is
        // handled by requestCameraPermissionLauncher.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted, request it
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
