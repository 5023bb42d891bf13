/*
 * Fetches the user's salary records as JSON, groups them by year in an expandable list, and opens
 * a month fragment or a detail fragment in R.id.container. On view creation it reads two one-shot
 * keys from the "pref_date" preferences and clears them. If either key is set, it replaces the
 * container before the fetch runs. The fetch callback rebuilds salaryList and dateListArray in
 * step: index n of dateListArray is a group header, and index n of salaryList holds that group's
 * items. onChildClick reads back through those same indexes, so both lists must stay aligned with
 * the adapter built from them.
 */
package jp.co.pelvelia.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.util.ArrayList
import java.util.Objects
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.SaralyListAdapter
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SaralyFragment : BaseFragment(), ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    // 表示したい要素を保持したListView
    private lateinit var mListView: ExpandableListView

    private lateinit var notJob: TextView

    private lateinit var dialog: AlertDialog.Builder

    /**
     * One JSONArray per year group, aligned by index with dateListArray and with the adapter's
     * group positions.
     */
    private var salaryList: ArrayList<JSONArray> = arrayListOf()

    private var mAdapter: SaralyListAdapter? = null

    // データリスト
    private var dateListArray: ArrayList<String> = arrayListOf()

    private lateinit var spinner: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // ダイアログのインスタンス生成
        dialog = AlertDialog.Builder(context)
        // ボタンを設定
        dialog.setPositiveButton("OK", null)
        return inflater.inflate(R.layout.fragment_salary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // メニューアイコン表示
        Objects.requireNonNull(requireActivity()).findViewById<View>(R.id.notice)
            .visibility = View.VISIBLE
        requireActivity().findViewById<View>(R.id.help).visibility = View.VISIBLE
        // 戻るボタン
        requireActivity().findViewById<View>(R.id.back).visibility = View.GONE
        // 一覧戻るボタン
        requireActivity().findViewById<View>(R.id.view).visibility = View.GONE

        // 履歴リスト取得
        mListView = view.findViewById(R.id.listview)

        notJob = view.findViewById(R.id.job_not_text)

        // プログレス
        spinner = view.findViewById(R.id.progressBar)

        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val editor = pref.edit()

        // 指定年月の給与へ遷移
        val yearArray = pref.getString("year_month", "")
        // The key is blanked right after it is read, so the jump to a given month happens only
        // once per stored value.
        editor.putString("year_month", "")
        editor.apply()
        if (yearArray != "") {
            // array[0] is used as the year and array[1] as the month, so the stored value must
            // contain at least one "-".
            val array = yearArray!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            (Objects.requireNonNull(requireActivity()).findViewById<TextView>(R.id.main_toolbar_title)).text = "${array[0]}年${array[1]}月の給与"
            // Fragmentの生成
            val fragSaralyMonth = SaralyMonthFragment.newInstance(array[0], array[1])
            val trans = requireActivity().supportFragmentManager.beginTransaction()
            trans.addToBackStack(null)
            trans.replace(R.id.container, fragSaralyMonth)
            trans.commit()
            requireActivity().findViewById<LinearLayout>(R.id.alert_area).visibility = View.GONE
        }

        // 履歴確認
        val historyNo = pref.getString("syoukai_no", "")
        editor.putString("syoukai_no", "")
        editor.apply()
        // This check is independent of the year_month one, so if both keys were set both
        // transactions are committed, the detail fragment after the month fragment.
        if (historyNo != "") {
            // Fragmentの生成
            val fragSalaryDetail = SalaryDetailFragment.newInstance(historyNo, "履歴確認")
            val trans = requireActivity().supportFragmentManager.beginTransaction()
            trans.addToBackStack(null)
            trans.replace(R.id.container, fragSalaryDetail)
            trans.commit()
            requireActivity().findViewById<LinearLayout>(R.id.alert_area).visibility = View.GONE
        }

        // 給与明細取得
        getJobPlanList()
    }

    // 給与明細取得
    private fun getJobPlanList() {
        // The spinner stays visible until the callback runs, and every status path hides it.
        spinner.visibility = View.VISIBLE
        val activity = activity as BaseActivity?
        val context = requireContext()
        // The activity!! assertion throws if the fragment is not attached when the fetch starts.
        val taskSalary = GetJsonTask(activity!!, context, TaskCallback { response: String ->
            // An answer that arrives after this fragment has left its activity is dropped.
            if (!isAdded) return@TaskCallback
            // Fresh lists are assigned rather than cleared. A repeated fetch therefore starts from
            // empty groups, and the old adapter keeps its own references until it is replaced.
            salaryList = arrayListOf()
            dateListArray = arrayListOf()
            spinner.visibility = View.GONE
            try {
                val json = JSONObject(response)
                val status = json.getInt("status")
                when (status) {
                    100 -> {
                        // データ付きで帰ってきた
                        if (json.isNull("data_list") || json.getJSONArray("data_list").length() == 0) {
                            mListView.visibility = View.GONE
                            notJob.visibility = View.VISIBLE

                        } else {
                            val list = json.getJSONArray("data_list")
                            mListView.visibility = View.VISIBLE
                            notJob.visibility = View.GONE
                            // 日付が変わったかチャックするための記憶
                            var date = list.getJSONObject(0).getString("year")
                            dateListArray.add("${date}年")
                            salaryList.add(JSONArray())
                            // count is the index of the group currently being filled. For years
                            // 2021, 2021, 2020, the first two items go to group 0 and the third
                            // opens group 1. A new group is opened only when the year changes, so
                            // a year that reappears later becomes a second group with the same
                            // header.
                            var count = 0
                            for (i in 0 until list.length()) {
                                val item = list.getJSONObject(i)
                                val nowDate = item.getString("year")
                                if (nowDate != date) {
                                    date = item.getString("year")
                                    dateListArray.add("${date}年")
                                    salaryList.add(JSONArray())
                                    count++
                                }
                                salaryList[count].put(item)
                            }
                            // Adapter の設定
                            val context: Context =
                                Objects.requireNonNull(requireActivity()).applicationContext
                            mAdapter = SaralyListAdapter(context,
                                salaryList,
                                dateListArray, false)
                            mListView.setAdapter(mAdapter)
                            mListView.setOnChildClickListener(this)
                            mListView.setOnGroupClickListener(this)
                            val groupCount: Int = mListView.getExpandableListAdapter().getGroupCount()
                            // Every group is expanded up front. Because onGroupClick consumes
                            // taps, the groups cannot be collapsed.
                            for (position in 0 until groupCount) mListView.expandGroup(position)
                        }
                    }
                    // Status 410 only logs. The spinner is hidden, but the list and empty-text
                    // visibility are left as they were.
                    410 ->                         // モバイル退避された場合の処理
                        Log.d("Welp-staff", "モバイル退避されています")
                    else -> {
                        // アラートダイアログのタイトルを設定します
                        dialog.setTitle("給与明細取得エラー")
                        // アラートダイアログのメッセージを設定します
                        dialog.setMessage("給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                        // アラートダイアログを表示します
                        dialog.create()
                        // The same builder is reused on each error. Its title and message are
                        // overwritten each time, and show() builds and displays a dialog on its
                        // own.
                        dialog.show()
                    }
                }
            } catch (e: JSONException) {
                // アラートダイアログのタイトルを設定します
                dialog.setTitle("データ取得エラー")
                // アラートダイアログのメッセージを設定します
                dialog.setMessage("給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                // アラートダイアログを表示します
                dialog.create()
                dialog.show()
                // After a parse failure the lists stay empty, and the list and empty text keep
                // their previous visibility.
                e.printStackTrace()
            }
        })
        // setSaraly() is called on the task before execute() starts it.
        taskSalary.setSaraly()
        taskSalary.execute()
    }

    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        i: Int,
        i1: Int,
        l: Long
    ): Boolean {
        try {
            // i is the group (year) index and i1 the child index within it, matching the
            // salaryList layout built in the fetch callback.
            val detailItem = salaryList[i].getJSONObject(i1)
            (Objects.requireNonNull(requireActivity()).findViewById<TextView>(R.id.main_toolbar_title)).text = "${detailItem.getString("year")}年${detailItem.getString("month")}月の給与"
            // Fragmentの生成
            val fragSaralyMonth = SaralyMonthFragment.newInstance(detailItem.getString("year"), detailItem.getString("month"))
            val trans = requireActivity().supportFragmentManager.beginTransaction()
            trans.addToBackStack(null)
            trans.replace(R.id.container, fragSaralyMonth)
            trans.commit()
            requireActivity().findViewById<LinearLayout>(R.id.alert_area).visibility = View.GONE
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Returning false leaves the click unconsumed by this listener, even though navigation has
        // already been committed.
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The record list is reloaded each time the fragment becomes visible to the user while it
        // has a context, in addition to the fetch in onViewCreated.
        if (isVisibleToUser && context != null) {
            // 給与明細取得
            getJobPlanList()
        }
    }

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning true consumes the group tap, so the list's default expand and collapse toggle
        // never runs.
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): SaralyFragment {
            // Takes no arguments, and the fragment reads its inputs from preferences instead.
            return SaralyFragment()
        }
    }
}
