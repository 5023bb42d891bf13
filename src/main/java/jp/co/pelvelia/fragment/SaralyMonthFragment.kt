/*
 * Shows one month's salary entries from the server as a list that stays expanded, and opens a
 * detail screen for a tapped entry. newInstance stores the year and month in the arguments.
 * onViewCreated changes the host activity's toolbar, back button and bottom navigation, then
 * getJobPlanList starts a GetJsonTask. The task's callback reads the JSON status and either fills
 * the adapter, shows the empty notice or shows an error dialog. The toolbar back button and the
 * hardware back key both restore the title and bottom navigation before popping the back stack.
 */
package jp.co.pelvelia.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf

import com.google.android.material.bottomnavigation.BottomNavigationView

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.SplashActivity
import jp.co.pelvelia.adapter.SaralyListAdapter
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.PhotoKbn

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SaralyMonthFragment : BaseFragment(),
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {

    private var back: ImageView? = null

    private var mListView: ExpandableListView? = null
    private var notJob: TextView? = null
    private var spinner: ProgressBar? = null
    private var mAdapter: SaralyListAdapter? = null

    /**
     * These two lists run in parallel: adapter group i is salaryList[i], headed by
     * dateListArray[i]. This screen only ever adds one group.
     */
    private var salaryList = ArrayList<JSONArray>()
    private var dateListArray = ArrayList<String>()
    /**
     * Read from the arguments on each access, so the value is null when the argument is missing or
     * was passed as null.
     */
    val yearString: String? get() = arguments?.getString("year")
    val monthString: String? get() = arguments?.getString("month")
    /**
     * One builder serves every error path. Settings made for one dialog, such as
     * setCancelable(false) or the OK listener in the 410 case, remain on it for any later show.
     */
    private var dialog: AlertDialog.Builder? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_salary, container, false)

        dialog = AlertDialog.Builder(context)
        // The default OK button only dismisses the dialog. The 410 case replaces it with a
        // listener that logs out.
        dialog!!.setPositiveButton("OK", null)

        rootView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Acting only on ACTION_UP handles each press once rather than on both down and
                // up. The title, back button and bottom navigation are put back first because
                // onViewCreated changed them in the shared activity.
                requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text = "履歴確認"
                back!!.visibility = View.INVISIBLE
                requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navi).visibility = BottomNavigationView.VISIBLE
                requireFragmentManager().also {
                    it.popBackStack()
                }
                // Returning true consumes the key, so the activity does not also act on this back
                // press.
                true
            } else {
                false
            }
        }

        // The key listener above only receives keys while the root view holds focus, so without
        // these two lines the back key would bypass it.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findViewById<View>(R.id.notice).visibility = View.GONE
        requireActivity().findViewById<View>(R.id.help).visibility = View.VISIBLE
        requireActivity().findViewById<View>(R.id.view).visibility = View.GONE

        back = requireActivity().findViewById(R.id.back)
        back?.visibility = View.VISIBLE
        back?.setOnClickListener {
            requireActivity().findViewById<TextView>(R.id.main_toolbar_title).text = "履歴確認"
            back?.visibility = View.INVISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navi).visibility = BottomNavigationView.VISIBLE
            requireFragmentManager().also {
                it.popBackStack()
            }
        }

        // The bottom navigation stays hidden while this screen is shown, and both back paths make
        // it visible again.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navi).visibility = BottomNavigationView.GONE

        mListView = view.findViewById(R.id.listview)
        notJob = view.findViewById(R.id.job_not_text)
        spinner = view.findViewById(R.id.progressBar)

        getJobPlanList()
    }

    private fun getJobPlanList() {
        // The spinner stays visible until the callback hides it. The views must already be bound
        // in onViewCreated, or the !! fails.
        spinner!!.visibility = View.VISIBLE
        val task = GetJsonTask((activity as BaseActivity), requireContext(),
                TaskCallback { json ->
                    // An answer that arrives after this fragment has left its activity is dropped.
                    if (!isAdded) return@TaskCallback

                    // Each answer starts from empty lists, so a repeated load does not add a
                    // second group.
                    salaryList = ArrayList()
                    dateListArray = ArrayList()

                    spinner!!.visibility = View.GONE

                    try {
                        val jsonObject = JSONObject(json)
                        val status = jsonObject.getInt("status")
                        when (status) {
                            // Status 100 makes the data_list array the single group.
                            100 -> {
                                val dataList = jsonObject.getJSONArray("data_list")
                                // An empty array shows the notice text and returns before any
                                // adapter is set.
                                if (dataList.length() > 0) {
                                    mListView!!.visibility = View.VISIBLE
                                    notJob!!.visibility = TextView.GONE
                                } else {
                                    mListView!!.visibility = View.GONE
                                    notJob!!.visibility = TextView.VISIBLE
                                    return@TaskCallback
                                }
                                salaryList.add(dataList)
                                // A missing year or month appears as the text "null" in this
                                // heading.
                                dateListArray.add(yearString + "年 " + monthString + "月")

                                mAdapter = SaralyListAdapter(requireActivity().applicationContext, salaryList, dateListArray, true)
                                mListView!!.setAdapter(mAdapter)
                                mListView!!.setOnChildClickListener(this@SaralyMonthFragment)
                                mListView!!.setOnGroupClickListener(this@SaralyMonthFragment)
                                // Every group is expanded after the adapter is set. Because
                                // onGroupClick consumes taps, the groups can't be collapsed.
                                for (i in 0 until mListView!!.expandableListAdapter.groupCount)
                                    mListView!!.expandGroup(i)
                            }

                            410 -> {
                                Log.d("Welp-staff", "モバイル退避されています")
                                dialog!!.setTitle("認証エラー")
                                dialog!!.setMessage("認証に失敗しました。再度ログインしてください。")
                                dialog!!.setCancelable(false)
                                dialog!!.setPositiveButton("OK") { _, _ ->
                                    val dpref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                                    val staffCd = dpref.getString("staff_cd", "")
                                    val items = dpref.all
                                    val e = dpref.edit()
                                    for (str in items.keys) {
                                        e.remove(str)
                                    }
                                    e.commit()

                                    // Any failure here, including a null staffCd hitting !!, is
                                    // swallowed so the return to the splash screen still happens.
                                    try {
                                        PhotoKbn.PORTRAIT.getConcrateCacheFile(staffCd!!, 1)?.delete()
                                        PhotoKbn.ID_CARD.getConcrateCacheFile(staffCd!!, 1)?.delete()
                                        PhotoKbn.ID_CARD.getConcrateCacheFile(staffCd!!, 2)?.delete()
                                        PhotoKbn.BANK_CARD.getConcrateCacheFile(staffCd!!, 1)?.delete()
                                        PhotoKbn.BANK_CARD.getConcrateCacheFile(staffCd!!, 2)?.delete()
                                    } catch (ignored: Exception) {
                                    }

                                    val intent = Intent(getActivity(), SplashActivity::class.java)
                                    // CLEAR_TOP removes the activities above an existing
                                    // SplashActivity in the task instead of stacking a new copy on
                                    // top.
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)
                                }
                                dialog!!.create()
                                dialog!!.show()
                            }
                            else -> {
                                // Any status other than 100 or 410 shows the retry message.
                                dialog!!.setTitle("給与明細取得エラー")
                                dialog!!.setMessage("給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                                dialog!!.create()
                                dialog!!.show()
                            }
                        }
                    } catch (e: JSONException) {
                        // This branch runs for malformed JSON or a missing status or data_list
                        // key, before any list is shown.
                        dialog!!.setTitle("データ取得エラー")
                        dialog!!.setMessage("給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                        dialog!!.create()
                        dialog!!.show()
                        e.printStackTrace()
                    }

                })
        // The year and month must be set on the task before execute.
        task.setSaralyMonth(yearString, monthString)
        task.execute()
    }

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Consume group taps so the groups stay expanded
        return true
    }

    override fun onChildClick(expandableListView: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        try {
            // groupPosition indexes salaryList and childPosition picks the entry within that
            // JSONArray. If the entry is not an object, or syoukai_no is missing, the catch below
            // runs and no navigation happens.
            val jsonObject = salaryList[groupPosition].getJSONObject(childPosition)
            val toolbarTitle = requireActivity().findViewById<TextView>(R.id.main_toolbar_title)

            // The current toolbar title is handed to the detail screen, then cleared here once the
            // transaction is committed.
            val fragment = SalaryDetailFragment.newInstance(jsonObject.getString("syoukai_no"), toolbarTitle.text.toString())
            val fm = requireActivity().supportFragmentManager
            val transaction = fm.beginTransaction()
            // Adding to the back stack lets back return to this list.
            transaction.addToBackStack(null)
            transaction.replace(R.id.container, fragment)
            transaction.commit()

            toolbarTitle.text = ""

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Returning false reports the click as not consumed.
        return false
    }

    companion object {
        /**
         * The values are stored in fragment arguments, so a fragment recreated by the system keeps
         * them.
         */
        fun newInstance(yearString: String?, monthString: String?): SaralyMonthFragment {
            val instance = SaralyMonthFragment()
            // The keys "year" and "month" must match the ones the yearString and monthString
            // getters read.
            instance.arguments = bundleOf("year" to yearString, "month" to monthString)
            return instance
        }
    }
}
