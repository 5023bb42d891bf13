/*
 * Backs an expandable FAQ list whose groups are QaTitle entries and whose children are QaContent
 * lists looked up in a map keyed by qa_title_cd. A group's contents are loaded lazily. On the
 * first click of a group with no map entry, a GetJsonTask fetches the FAQ list, the result is
 * filtered to that title code, stored in the map and the list refreshed. Later clicks only report
 * the click. Child clicks run a detail request. Load progress is relayed to the Context when it
 * implements OnLoadListener.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.databinding.ListFaqGroupBinding
import jp.co.pelvelia.databinding.ListFaqTitleBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.faq.FaqContentList
import jp.co.pelvelia.task.response.faq.QaContent
import jp.co.pelvelia.task.response.faq.QaTitle

/**
 * A non-null mQaContents is kept as the same map, so groups loaded here are written into the
 * caller's map.
 */
class FaqListAdapter(context: Context, private val mQaTitleList: List<QaTitle>, mQaContents: MutableMap<String?, List<QaContent?>?>?) : BaseExpandableListAdapter() {
    /**
     * Fragment / ActivityのonLoad[State]()をリレーするためのインターフェース
     */
    interface OnLoadListener {
        fun onGroupClicked(groupPosition: Int)
        fun onGroupLoadStart(groupPosition: Int)
        fun onGroupLoadFinish(groupPosition: Int)
        fun onChildLoadStart(groupPosition: Int, childPosition: Int)
        fun onChildLoadFinish(groupPosition: Int, childPosition: Int)
    }

    /**
     * Set only in init, when the Context implements OnLoadListener; every click handler below
     * calls it.
     */
    private var mCallback: OnLoadListener? = null
    private var mQaContents: MutableMap<String?, List<QaContent?>?>?
    private val inflater: LayoutInflater
    override fun getGroupCount(): Int {
        return mQaTitleList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The !! lookup holds only for groups whose contents are already in the map, which the
        // group click load adds.
        return mQaContents!![(getGroup(groupPosition) as QaTitle).qa_title_cd]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return mQaTitleList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return mQaContents!![(getGroup(groupPosition) as QaTitle).qa_title_cd]!![childPosition]
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding: ListFaqGroupBinding
        if (convertView == null) {
            binding = ListFaqGroupBinding.inflate(inflater, parent, false)
        } else {
            // A recycled row is rebound instead of inflated again.
            binding = ListFaqGroupBinding.bind(convertView)
        }

        // 表示定義
        val group = getGroup(groupPosition) as QaTitle
        binding.text1.setText(group.qa_title)

        // ExpandableListViewに展開状態を伝える
        binding.ivGroupIndicator.setSelected(isExpanded)

        // onClick定義
        binding.root.setOnClickListener { view: View? ->
            if (mQaContents!!.containsKey(group.qa_title_cd)) {
                // 既にAPIの取得結果があるのでそのままクリック情報を処理する
                mCallback!!.onGroupClicked(groupPosition)
            } else {
                // APIから中身の取得を試みる
                mCallback!!.onGroupLoadStart(groupPosition)
                // The cast to BaseActivity requires the inflater to come from that activity's
                // Context.
                val context: Context = inflater.getContext()
                GetJsonTask(context as BaseActivity, context
                        ) { result: String? ->
                    val `object` = Gson().fromJson(result, FaqContentList::class.java)
                    // 読み込んだAPI結果を当該Groupの分でFilterかける
                    val contents: MutableList<QaContent?> = ArrayList()
                    // Only records of this group are kept. For example, a response with codes A,
                    // A, B clicked from group A stores two items.
                    for (record in `object`.data_list!!) {
                        if (group.qa_title_cd == record.qa_title_cd) {
                            contents.add(record)
                        }
                    }
                    mQaContents!![group.qa_title_cd] = contents
                    // The refresh makes getChildrenCount and getChild read the newly stored list.
                    notifyDataSetChanged()
                    mCallback!!.onGroupLoadFinish(groupPosition)
                }.also { task ->
                task!!.prepareFaqList(group.qa_title_cd)
                // The task is configured for this title code by prepareFaqList before it is
                // executed.
                task!!.execute() }
            }
        }
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding: ListFaqTitleBinding
        if (convertView == null) {
            binding = ListFaqTitleBinding.inflate(inflater, parent, false)
        } else {
            binding = ListFaqTitleBinding.bind(convertView)
        }

        // 表示定義
        val group = getGroup(groupPosition) as QaTitle
        val child = getChild(groupPosition, childPosition) as QaContent
        binding.text1.setText("Q. " + child.qa_question)

        // onClick定義
        binding.root.setOnClickListener { view: View? ->
            mCallback!!.onChildLoadStart(groupPosition, childPosition)
            val context: Context = inflater.getContext()
            // The detail result string is not read here; the callback only refreshes the list and
            // reports that loading finished.
            GetJsonTask(context as BaseActivity, context
                    ) { result: String? ->
                notifyDataSetChanged()
                mCallback!!.onChildLoadFinish(groupPosition, childPosition)
            }.also { task ->
            task!!.prepareFaqDetail(group.qa_title_cd, child.qa_contents_cd)
            // prepareFaqDetail receives both the group's title code and the child's content code
            // before execution.
            task!!.execute() }
        }
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    init {
        this.mQaContents = mQaContents
        // A null map is replaced by an empty HashMap, so every group starts unloaded.
        if (Objects.isNull(mQaContents)) {
            this.mQaContents = HashMap()
        }
        if (context is OnLoadListener) {
            mCallback = context as OnLoadListener
        }
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
