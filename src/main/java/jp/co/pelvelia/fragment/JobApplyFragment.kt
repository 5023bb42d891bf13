/*
 * Loads an events page into a WebView, adding the stored staff code to the page URL, and adjusts
 * which buttons the host activity's bar shows. The binding exists only between onCreateView and
 * onDestroyView. The click handlers for an expandable list save its scroll position, and a child
 * click opens DetailFragment on the back stack. searchConditionSelected only stores the new
 * condition.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentJobApplyBinding
import kotlin.jvm.JvmStatic

class JobApplyFragment : BaseFragment(), ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
    JobFragment.SearchConditionSelectedListener {

    private var _binding: FragmentJobApplyBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var mCondition: JobSearchDialogFragment.SearchCondition? = null

    private var mListView: ExpandableListView? = null
    /**
     * selectPosition and selectScroll hold the first visible row index and that row's top offset
     * in pixels, captured on a child click and when the fragment becomes hidden.
     */
    private var selectPosition = 0
    private var selectScroll = 0

    companion object {
        @JvmStatic
        fun newInstance(condition: JobSearchDialogFragment.SearchCondition?): JobApplyFragment {
            val fragment = JobApplyFragment()
            fragment.mCondition = condition
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentJobApplyBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        val mainBinding = (requireActivity() as MainActivity).getBinding()
        mainBinding.notice.visibility = View.VISIBLE
        mainBinding.help.visibility = View.VISIBLE
        mainBinding.back.visibility = View.GONE
        mainBinding.view.visibility = View.GONE

        val sharedPref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // When no staff code is stored, the empty default leaves the query parameter with no
        // value.
        val staffCode = sharedPref.getString("staff_cd", "")
        binding.eventWebview.loadUrl("https://app-events.example/event/?app=1&staff_cd=" + staffCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning true consumes every group click, so tapping a group never expands or collapses
        // it.
        return true
    }

    override fun onChildClick(parent: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Any Throwable is caught, so a failed scroll capture still lets the navigation below run.
        try{
            selectPosition = mListView!!.firstVisiblePosition
            val view = mListView!!.getChildAt(0)
            // For example, a first row scrolled 30 pixels past the top gives a top of -30, and an
            // empty list gives 0.
            selectScroll = if (view == null) 0 else view.top
        }catch (th: Throwable){
            th.printStackTrace()
        }
        val textView = view.findViewById<TextView>(R.id.syoukai_no)
        val detailFragment = DetailFragment.newInstance(textView.text.toString(), "0", "0", "3", "", "")
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        // Adding to the back stack lets Back return to this fragment after the replace.
        ft.addToBackStack(null)
        ft.replace(R.id.container, detailFragment)
        ft.commit()

        val mainBinding = (requireActivity() as MainActivity).getBinding()
        mainBinding.alertArea.setVisibility(View.GONE)
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Make sure that we are currently visible
        if (isVisibleToUser && this.context != null && _binding != null) {
            // When the fragment is visible with a live view and the progress bar is gone, nothing
            // more happens.
            if(binding.progressBar.visibility == View.GONE) {
                return
            }
        }
        // This is not in the foreground
        if (true != isVisibleToUser) {
            if(mListView == null) return
            try {
                selectPosition = mListView!!.firstVisiblePosition
                val view = mListView!!.getChildAt(0)
                selectScroll = if (view == null) 0 else view.top
            }catch (th: Throwable){
                th.printStackTrace()
            }
        }
    }
    override fun searchConditionSelected(condition: JobSearchDialogFragment.SearchCondition?) {
        mCondition = condition
    }
}
