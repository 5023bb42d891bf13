/*
 * Shows the last step of registration. It records the registration state in the "pref_date" shared
 * preferences and displays the stored staff code. Two buttons each log in with the stored staff
 * code and password, then replace the current activity. onViewCreated writes the preferences and
 * wires the buttons. Both buttons go through login, which sends the credentials with GetJsonTask.
 * On status 100 it updates the same preferences and sets the session cookie in CookieManager
 * before reporting success. staffCd and password are lateinit and filled in onViewCreated, so
 * login must only run after the view exists.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.VerifyBankDocsActivity
import jp.co.pelvelia.databinding.FragmentRegisterSuccessBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import org.json.JSONException
import org.json.JSONObject

class RegisterSuccessFragment : BaseRegisterFragment() {

    private var _binding: FragmentRegisterSuccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this access throws.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so requireContext is called only on first use, once the fragment is attached.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    private var mCallback: OnButtonClickListener? = null
    private lateinit var staffCd: String
    private lateinit var password: String

    enum class ParcelableKeys(val key: String) {
        ID("staff_cd")
    }

    interface OnButtonClickListener {
        fun onIDOpenButtonClick()
    }

    override fun getHeaderText(): String {
        return "プロフィール登録完了"
    }

    companion object {
        val TAG: String = RegisterSuccessFragment::class.java.name
        /**
         * Stores the given id, which may be null, in the arguments under the key "staff_cd".
         */
        fun newInstance(id: String?): RegisterSuccessFragment {
            val fragment = RegisterSuccessFragment()
            val args = Bundle()
            args.putString(ParcelableKeys.ID.key, id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegisterSuccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An enabled callback with an empty body consumes every back press, so the user cannot
        // leave this screen with the back button. It is bound to viewLifecycleOwner, so it is
        // removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 何もしない
                }
            })


        val preferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)

        val editor = preferences.edit()
        // login overwrites this "1" with "4" on success.
        editor.putString("register_status", "1")
        // The confirmation mail is not yet answered: its link (SplashActivity) logs in and shows the tutorial
        editor.putBoolean("mail_unauthorize", true)
        editor.apply()

        // Missing keys fall back to an empty string, so login would send empty credentials rather
        // than stop early.
        staffCd = preferences.getString("staff_cd", "") ?: ""
        password = preferences.getString("password", "") ?: ""

        // Both header back controls are hidden, in line with the disabled back button.
        binding.header.back.visibility = View.GONE
        binding.header.backDummy.visibility = View.GONE
        binding.txtStaffCd.setText(staffCd)

        binding.btnBankDescription.setOnClickListener {
            login { isSuccess, _ ->
                if (!isAdded) return@login
                if (isSuccess) {
                    try {
                        // The current activity finishes first, then MainActivity and
                        // VerifyBankDocsActivity start in that order, so VerifyBankDocsActivity
                        // ends up on top of MainActivity.
                        requireActivity().finish()
                        val intent2 = Intent(activity, MainActivity::class.java)
                        startActivity(intent2)
                        val intent = Intent(activity, VerifyBankDocsActivity::class.java)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception while starting the activities shows an error dialog
                        // instead.
                        showDialog("エラー", "通信に失敗しました。")
                    }
                }

            }
        }


        binding.btnJobCandidate.setOnClickListener {
            // Same login as above, but success starts only MainActivity.
            login { isSuccess, _ ->
                if (isSuccess && isAdded) {
                    requireActivity().finish()

                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The callback gets a success flag and a message: "ログイン成功" for status 100, the server's
     * message_list.error for 610, otherwise a generic failure text.
     */
    private fun login(callback: (Boolean, String) -> Unit) {

        val list = HashMap<String, String>()
        list["staff_cd"] = staffCd
        list["web_password"] = password
        val preferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val analytics = firebaseAnalytics
        // The host activity is cast to BaseActivity, so this fragment must live in one.
        val task = GetJsonTask(activity as BaseActivity, requireContext(),
            TaskCallback { result ->
                try {
                    val jsonObject = JSONObject(result)

                    val status = jsonObject.getInt("status")

                    when (status) {
                        100 -> {
                            analytics.setUserId(staffCd)
                            val editor = preferences.edit()
                            editor.putString("register_status", "4")
                            editor.putString("is_login", "1")
                            editor.putString("startup", "1")
                            editor.putString("versionup_confirm_display_flg", "1")
                            // This clears the flag set in onViewCreated, while register_status
                            // moves from "1" to "4".
                            editor.remove("mail_unauthorize")
                            editor.apply()
                            val cookieManager = CookieManager.getInstance()
                            cookieManager.setAcceptCookie(true)
                            // Example: session_name "S" and session_id "abc" give the cookie
                            // "S=abc; path=/;".
                            cookieManager.setCookie("https://service.example/",
                                jsonObject.getString("session_name") + "=" + jsonObject.getString("session_id") + "; path=/;")
                            // flush writes the cookie to persistent storage before the callback
                            // starts the next activities.
                            cookieManager.flush()
                            callback(true, "ログイン成功")
                        }

                        610 -> callback(
                            false,
                            jsonObject.getJSONObject("message_list").getString("error")
                        )

                        else -> callback(false, "ログイン失敗")
                    }
                } catch (e: JSONException) {
                    // A JSONException, such as a missing session_name or message_list, is only
                    // logged and the callback is not called, so the button press shows nothing.
                    e.printStackTrace()
                }
            })
        // The credentials map, keyed staff_cd and web_password, is handed to the task before
        // execute starts the request.
        task.setLogin(list)
        task.execute()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is kept as the listener only if it implements OnButtonClickListener; otherwise
        // mCallback stays null.
        if (context is OnButtonClickListener) {
            mCallback = context
        }
    }
}
