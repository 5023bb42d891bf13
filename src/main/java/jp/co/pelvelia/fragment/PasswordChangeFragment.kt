/*
 * Lets the user set a new password by typing it twice, then sends both entries to the server and
 * reports the outcome in a dialog. onViewCreated wires the send button. Its handler first checks
 * that neither field is empty and that both match. Only then does it build the pass1/pass2
 * parameter map and run a GetJsonTask whose callback parses the reply. A status of 100 saves the
 * new password in the pref_date preferences and, once the user taps OK, pops back to the previous
 * screen; any other outcome shows one failure dialog, and leaving by the back key or the
 * activity's back icon resets the toolbar title and pops the back stack.
 */
package jp.co.pelvelia.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import java.util.HashMap

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback

import org.json.JSONException
import org.json.JSONObject

class PasswordChangeFragment : BaseFragment() {
    private var passwordConf1Edit: EditText? = null
    private var passwordConf2Edit: EditText? = null
    private var passwordConf1Text = ""
    private var passwordConf2Text = ""
    /**
     * One builder is shared by every dialog on this screen; each branch sets both title and
     * message on it before create and show, so a dialog shows the text of the branch that opened
     * it.
     */
    private var dialog: AlertDialog.Builder? = null
    /**
     * The activity's toolbar back icon, not part of this fragment's layout; it is looked up in
     * onViewCreated and hidden after a successful change.
     */
    private var back: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_change_password, container, false)

        // The root view gets hardware key events only while it holds focus, which the two lines
        // after this listener arrange; only the key-up of BACK is consumed, while the key-down
        // returns false.
        view.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The toolbar belongs to the activity and outlives this fragment, so the parent
                // screen's title is restored before popping.
                requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text = "プロフィール"

                fragmentManager
                requireFragmentManager().popBackStack()
                true
            } else false
        }

        view.isFocusableInTouchMode = true
        view.requestFocus()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        back = requireActivity().findViewById(R.id.back)
        // The icon is shared with other screens, so this replaces any click listener set on it
        // earlier; it does the same title reset and pop as the back key.
        back?.setOnClickListener { v: View? ->
            requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text = "プロフィール"

            fragmentManager
            requireFragmentManager().popBackStack()
        }

        // The OK button starts with no listener, so it only dismisses the dialog until the success
        // path replaces it.
        dialog = AlertDialog.Builder(context)
        dialog?.setPositiveButton("OK", null)

        val send : Button = view.findViewById(R.id.send)
        passwordConf1Edit = view.findViewById(R.id.password_conf1)
        passwordConf2Edit = view.findViewById(R.id.password_conf2)

        // Hides the soft keyboard, using the window token of the tapped button, before any dialog
        // is shown.
        send.setOnClickListener { view: View ->
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager).hideSoftInputFromWindow(view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)

            // Both fields must be non-empty to go on; for example "abc" and "" skips to the final
            // else branch, which reports the confirmation field.
            if (passwordConf1Edit?.text.toString() != "" && passwordConf2Edit?.text.toString() != "") {
                if (passwordConf1Edit?.text.toString() != passwordConf2Edit?.text.toString()) {
                    dialog?.setTitle("パスワード入力エラー")
                    dialog?.setMessage("パスワードとパスワード確認用には同じパスワードを入力してください")
                    dialog?.create()
                    dialog?.show()
                } else {
                    // Kept in fields because the callback runs later and reads passwordConf1Text
                    // when saving.
                    passwordConf1Text = passwordConf1Edit?.text.toString()
                    passwordConf2Text = passwordConf2Edit?.text.toString()

                    val param = HashMap<String, String>()
                    param["pass1"] = passwordConf1Text
                    param["pass2"] = passwordConf2Text

                    // The activity is cast to BaseActivity, so this screen must be hosted by one;
                    // the callback receives the server reply as a string.
                    val task = GetJsonTask((activity as FragmentActivity?) as BaseActivity,
                        requireContext(),
                        TaskCallback { data: String? ->
                            try {
                                val json = JSONObject(data)
                                // Only status 100 counts as success; any other value, or a reply
                                // that is not JSON or lacks an integer status, ends in the same
                                // error dialog.
                                if (json.getInt("status") == 100) {
                                    // パスワード変更成功
                                    val sharedPreferences = requireActivity().getSharedPreferences("pref_date",
                                        Context.MODE_PRIVATE)
                                    val ed = sharedPreferences.edit()

                                    // Stores the new password under the key password in pref_date;
                                    // apply writes it asynchronously.
                                    ed.putString("password", passwordConf1Text)
                                    ed.apply()

                                    dialog?.setTitle("パスワード変更")
                                    dialog?.setMessage("パスワードの変更が完了しました。")
                                    // Replaces the OK listener so that dismissing the success
                                    // dialog also hides the activity's view and back icon and
                                    // returns to the previous screen.
                                    dialog?.setPositiveButton("OK") {
                                            _, _ ->
                                        requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text =
                                            "プロフィール"
                                        requireActivity().findViewById<View>(R.id.view).visibility = View.GONE
                                        back?.visibility = View.GONE
                                        fragmentManager
                                        requireFragmentManager().popBackStack()
                                    }
                                    dialog?.create()
                                    dialog?.show()
                                } else {
                                    // パスワード変更失敗
                                    dialog?.setTitle("パスワード変更エラー")
                                    dialog?.setMessage("パスワード変更に失敗しました。\n" +
                                            "入力したパスワードをご確認の上、再度お試しください。")
                                    dialog?.create()
                                    dialog?.show()
                                }
                            } catch (e : JSONException) {
                                dialog?.setTitle("パスワード変更エラー")
                                dialog?.setMessage("パスワード変更に失敗しました。\n" +
                                        "入力したパスワードをご確認の上、再度お試しください。")
                                dialog?.create()
                                dialog?.show()

                                e.printStackTrace()
                            }
                        })
                    // The parameters must be given before execute, which starts the request.
                    task.setFirstPass(param)
                    task.execute()
                }
            } else {
                // When both fields are empty the first one is reported, since it is checked first.
                when {
                    passwordConf1Edit?.text.toString() == "" -> {
                        dialog?.setTitle("パスワード入力エラー")
                        dialog?.setMessage("パスワードを入力して下さい")
                    }
                    else -> {
                        dialog?.setTitle("パスワード(確認用)入力エラー")
                        dialog?.setMessage("パスワード(確認用)を入力して下さい")
                    }
                }
                dialog?.create()
                dialog?.show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PasswordChangeFragment {
            return PasswordChangeFragment()
        }
    }
}
