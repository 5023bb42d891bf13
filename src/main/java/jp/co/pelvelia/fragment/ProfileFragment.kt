/*
 * Shows the account menu: most rows open a page in WebViewActivity, and the password row swaps in
 * PasswordChangeFragment. While it is visible, onViewCreated hides the activity's notice, help,
 * view and bottom navigation and shows the back icon. The back key and the back icon each set the
 * title back, show the notice and bottom navigation, hide the view and icon, and pop the back
 * stack. The two exit paths repeat the same steps and have to be changed together.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationView

import jp.co.pelvelia.R
import jp.co.pelvelia.WebViewActivity

class ProfileFragment : BaseFragment() {
    private var back: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        // Consumes only the key-up of BACK; the view takes focus below so that it receives key
        // events at all.
        view.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text = "マイページ"
                requireActivity().findViewById<View>(R.id.notice).visibility = View.VISIBLE
                requireActivity().findViewById<View>(R.id.view).visibility = View.GONE
                // Relies on onViewCreated having found R.id.back in the activity; a null here
                // throws.
                back!!.visibility = View.GONE
                requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navi)
                    .visibility = View.VISIBLE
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

        requireActivity().findViewById<View>(R.id.notice).visibility = View.GONE
        requireActivity().findViewById<View>(R.id.help).visibility = View.INVISIBLE
        requireActivity().findViewById<View>(R.id.view).visibility = View.GONE

        back = requireActivity().findViewById(R.id.back)
        back?.visibility = View.VISIBLE
        // The back icon belongs to the activity, so this listener replaces any earlier one, and
        // PasswordChangeFragment sets its own while that screen is shown.
        back?.setOnClickListener {
            requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text = "マイページ"
            requireActivity().findViewById<View>(R.id.notice).visibility = View.VISIBLE
            requireActivity().findViewById<View>(R.id.view).visibility = View.GONE
            back?.visibility = View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navi)
                .visibility = View.VISIBLE
            fragmentManager
            requireFragmentManager().popBackStack()
        }

        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navi)
            .visibility = View.GONE

        // Each menu row opens a fixed page; only the path differs, and every URL carries app=1.
        view.findViewById<View>(R.id.profile).setOnClickListener {
            showWebView("https://portal.example/profile_view.php?app=1")
        }

        view.findViewById<View>(R.id.profile_change).setOnClickListener {
            showWebView("https://portal.example/profile_edit.php?app=1")
        }

        view.findViewById<View>(R.id.station).setOnClickListener {
            showWebView("https://portal.example/station_search.php?app=1")
        }

        view.findViewById<View>(R.id.face_image).setOnClickListener {
            showWebView("https://portal.example/photo_edit.php?app=1")
        }

        view.findViewById<View>(R.id.salary).setOnClickListener {
            showWebView("https://portal.example/bank_view.php?app=1")
        }

        view.findViewById<View>(R.id.password).setOnClickListener {
            requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text =
                "パスワード変更"
            val fragment = PasswordChangeFragment.newInstance()
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            // Adding to the back stack is what lets popBackStack in PasswordChangeFragment return
            // to this menu; the title is set here because that fragment does not set its own.
            ft.addToBackStack(null)
            ft.replace(R.id.container, fragment)
            ft.commit()
        }

        view.findViewById<View>(R.id.notice_setting).setOnClickListener {
            showWebView("https://portal.example/prmail_edit.php?app=1")
        }

        view.findViewById<View>(R.id.mail).setOnClickListener {
            showWebView("https://portal.example/email_edit.php?app=1")
        }

        view.findViewById<View>(R.id.unsubscribe).setOnClickListener {
            showWebView("https://portal.example/secession.php?app=1")
        }
    }

    /**
     * WebViewActivity is handed the page address in the URL extra; activity is cast to Context, so
     * this needs the fragment to be attached.
     */
    private fun showWebView(url: String) {
        val intent = Intent(activity as Context, WebViewActivity::class.java)
        intent.putExtra("URL", url)
        startActivity(intent)
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
