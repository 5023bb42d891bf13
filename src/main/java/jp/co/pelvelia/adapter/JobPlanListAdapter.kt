/*
 * Shows a worker's scheduled jobs in an ExpandableListView, grouped by date. Each group is a key
 * from dateListArray, looked up in jobList, whose value is an array of job objects. getGroupView
 * labels a group with the first job's display date. getChildView fills a job row with category,
 * pay, travel, place, hours and punch state, and wires the clock-in and clock-out buttons. Both
 * buttons share one AlertDialog.Builder, whose OK action replaces R.id.container in the host
 * activity with ScanQRcodeFragment, passing the row's IDs in a Bundle.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.ListJobPlanBinding
import jp.co.pelvelia.databinding.ListJobSectionBinding
import jp.co.pelvelia.fragment.ScanQRcodeFragment
import jp.co.pelvelia.util.EnableWaitHandler

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Groups appear in dateListArray order, not in jobList's key order. Every entry in dateListArray
 * must be a key in jobList whose value is an array, or getGroup throws.
 */
class JobPlanListAdapter(private val context: Context,
                         private val jobList: JSONObject,
                         private val dateListArray: ArrayList<String>
) : BaseExpandableListAdapter() {

    private val inflater: LayoutInflater
    /**
     * One builder is shared by every row. Each button click resets its title, message and both
     * buttons before showing it, so a dialog shows only the setup from the click that opened it.
     */
    private val dialog: AlertDialog.Builder
    /**
     * These two fields are overwritten on every getChildView call, so they hold the most recently
     * bound row's IDs, not the clicked row's. The click listeners use local copies instead.
     */
    private var logKyujinNo: String? = null
    private var logEdaBan: String? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        // Placeholder OK button with no action. The click handlers below replace it with the
        // fragment-opening action.
        dialog.setPositiveButton("OK", null)
    }

    override fun getGroupCount(): Int {
        return dateListArray.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The count goes through getGroup, so a missing date key throws NullPointerException
        // instead of giving 0 children.
        return getGroup(groupPosition).length()
    }

    override fun getGroup(groupPosition: Int): JSONArray {
        try {
            // getJSONArray throws JSONException when the key is missing or its value is not an
            // array. That exception is turned into a NullPointerException here.
            return jobList.getJSONArray(dateListArray[groupPosition])
        } catch (e: JSONException) {
            e.printStackTrace()
            throw NullPointerException()
        }

    }

    override fun getChild(groupPosition: Int, childPosition: Int): JSONObject {
        try {
            // Fails the same way when the index is past the array's end or the element is not a
            // JSON object.
            return getGroup(groupPosition).getJSONObject(childPosition)
        } catch (e: JSONException) {
            e.printStackTrace()
            throw NullPointerException()
        }

    }

    /**
     * Group and child IDs are just their positions within each level, so child 0 of every group
     * reports ID 0.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ListJobSectionBinding
        // A recycled convertView is re-bound rather than inflated again, so every field set below
        // must be reset on each call.
        if (convertView == null) {
            holder = ListJobSectionBinding.inflate(inflater, parent, false)
        } else {
            holder = ListJobSectionBinding.bind(convertView)
        }

        try {
            // An empty group array makes getJSONObject(0) throw JSONException, which leaves the
            // header text blank.
            holder.jobSectionText.text = getGroup(groupPosition).getJSONObject(0).getString("kinmu_day_d")
        } catch (e: JSONException) {
            e.printStackTrace()
            holder.jobSectionText.text = ""
        }

        return holder.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {

        val holder: ListJobPlanBinding
        if (convertView == null) {
            holder = ListJobPlanBinding.inflate(inflater, parent, false)
        } else {
            holder = ListJobPlanBinding.bind(convertView)
        }
        // getChild runs outside the try block, so a bad child throws NullPointerException instead
        // of hiding the row.
        val child = getChild(groupPosition, childPosition)
        try {
            // Resets visibility because a recycled row may have been hidden by an unknown category
            // or by a JSON error on an earlier bind.
            holder.root.visibility = View.VISIBLE
            // 画像の読み込みのため、syokusyu_daiの取得
            when (child.getInt("syokusyu_dai_cd")) {
                // Codes 1 to 11 each pick a stripe drawable, a label and an icon. Any other code
                // hides the row, but the code below still fills it.
                1 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category1)
                    holder.syokusyu.text = "軽作業・配送"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_01delivery)
                }
                2 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category2)
                    holder.syokusyu.text = "イベント"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_02event)
                }
                3 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category3)
                    holder.syokusyu.text = "飲食店・フード"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_03food)
                }
                4 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category4)
                    holder.syokusyu.text = "接客・サービス"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_04service)
                }
                5 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category5)
                    holder.syokusyu.text = "オフィスワーク"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_05office)
                }
                6 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category6)
                    holder.syokusyu.text = "アミューズメント・レジャー"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_06amusement)
                }
                7 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category7)
                    holder.syokusyu.text = "建築・土木"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_07architect)
                }
                8 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category8)
                    holder.syokusyu.text = "教育・インストラクター"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_08education)
                }
                9 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category9)
                    holder.syokusyu.text = "IT・クリエイティブ"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_09engineer)
                }
                10 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category10)
                    holder.syokusyu.text = "医療・福祉"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_10medical)
                }
                11 -> {
                    holder.line.setBackgroundResource(R.drawable.job_category11)
                    holder.syokusyu.text = "理美容・ビューティー"
                    holder.syokusyuImage.setImageResource(R.drawable.icn_work_11beauty)
                }
                else -> holder.root.visibility = View.GONE
            }

            //総支給額
            val kyuKingaku = child.getInt("kyu_total_kingaku")
            // The zero check clears the text rather than writing "0".
            if (kyuKingaku != 0) {
                // Grouping follows the default locale, so 12345 becomes "12,345" in a Japanese
                // locale. A zero total leaves the field empty.
                val format = String.format("%,d", kyuKingaku)
                holder.kyuTotalKingaku.text = format
            } else {
                holder.kyuTotalKingaku.text = ""
            }

            // 交通費
            if (child.getInt("koutu_kbn") != 0) {
                // koutu_kingaku is read only when koutu_kbn is nonzero. For example, 1200 is shown
                // as "交通費 ¥1,200含む" under the default locale's grouping.
                val format = String.format("%,d", child.getInt("koutu_kingaku"))
                holder.koutu.text = "交通費 ¥${format}含む"
            } else {
                holder.koutu.text = "交通費 支給なし"
            }

            //勤務地
            holder.stationName.text = child.getString("city_name")

            //勤務時間
            val kinmu = child.getString("kinmu_day_d") + " " + child.getString("m_start_time") + "～" + child.getString("m_end_time")
            // Built from the display fields kinmu_day_d, m_start_time and m_end_time. The
            // start-time check below parses the separate kinmu_day and start_time fields.
            holder.kinmu.text = kinmu

            //時給
            val format = String.format("%,d", child.getInt("jikyu_kingaku"))
            // Grouped the same way as the totals, so a rate of 1500 becomes "時給 ¥1,500".
            val jikyu = "時給 ¥$format"
            holder.jikyu.text = jikyu

            //見出し
            holder.kyujinMidashi.text = child.getString("kyujin_midashi")

            //出勤ボタン（開始10分前から表示）

            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
            // The pattern parses text such as a date in yyyy/MM/dd form, a space, then HH:mm. It
            // uses the device's default time zone.
            val date = Date()
            val startTime = child.getString("kinmu_day") + " " + child.getString("start_time")
            var startDate: Date? = null
            try {
                // If the text cannot be parsed, startDate stays null. The !! below then throws
                // NullPointerException, which the JSONException handler does not catch.
                startDate = sdf.parse(startTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val startDiff = startDate!!.time - date.time
            // Integer division truncates. A start 9 min 50 s away gives 9, so the button shows; 10
            // min 30 s gives 10, so it stays hidden. A start already past gives a negative value,
            // which also shows the button.
            val startMin = startDiff / 1000 / 60
            if (startMin < 10) {
                holder.syukkinButton.visibility = View.VISIBLE
                holder.jobDepartured.visibility = View.GONE
            } else {
                holder.syukkinButton.visibility = View.GONE
                holder.jobDepartured.visibility = View.VISIBLE
            }
            // Clock-out is hidden by default and shown below only once a clock-in is recorded.
            holder.takinButton.visibility = View.GONE
            val syukkinString = SpannableString(" 　出勤する")
            val taikinString = SpannableString(" 　退勤する")
            val drawable = ContextCompat.getDrawable(context, R.drawable.icn_qrcode)
            // Gives the icon fixed 50x50 pixel bounds before it is wrapped in the span.
            drawable!!.setBounds(0, 0, 50, 50)
            val image = CenterImageSpan(drawable)
            // The icon replaces the leading space, the first character of each label. One span
            // object is set on both strings.
            syukkinString.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            taikinString.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.syukkinButton.text = syukkinString
            holder.takinButton.text = taikinString
            holder.jobDepartured.text = syukkinString
            // QRの打刻
            if (!child.isNull("start_time_kbn")) {
                holder.syukkinButton.visibility = View.GONE
                holder.jobDeparturedText.visibility = View.GONE
                holder.jobDepartured.visibility = View.GONE
                holder.takinButton.visibility = View.VISIBLE
                holder.qrSyukkin.text = child.getString("start_time_dakoku")
                holder.qrTaikin.text = "未打刻"
                holder.qrKadou.text = "00:00"
                holder.qrDakokuLayout.visibility = View.VISIBLE
            } else {
                holder.jobDeparturedText.visibility = View.VISIBLE
                holder.qrDakokuLayout.visibility = View.GONE
            }

            // QRの打刻(退勤)
            if (!child.isNull("end_time_kbn")) {
                holder.qrDakokuLayout.visibility = View.GONE
                holder.qrDakokuEndLayout.visibility = View.VISIBLE
                holder.qrSyukkinEnd.text = child.getString("start_time_dakoku")
                holder.qrTaikinEnd.text = child.getString("end_time_dakoku")
                holder.qrKadouEnd.text = child.getString("kinmujikan")
                holder.takinButton.visibility = View.GONE
            } else {
                holder.qrDakokuEndLayout.visibility = View.GONE
            }

            // はたらきに必要な各ID
            holder.syoukaiNo.text = child.getString("syoukai_no")
            logKyujinNo = child.getString("kyujin_no")
            logEdaBan = child.getString("eda_ban")
            // Copied into locals so each row's listeners keep that row's IDs, while the fields are
            // overwritten by the next bind.
            val rowKyujinNo = logKyujinNo
            val rowEdaBan = logEdaBan

            // The listener is set again on every bind, so a recycled view never keeps an earlier
            // row's IDs.
            holder.syukkinButton.setOnClickListener { v ->
                EnableWaitHandler.enableWaitHandler(2000, holder.syukkinButton)
                dialog.setTitle(null)
                dialog.setMessage("QRコードを読み込む")
                dialog.setPositiveButton("OK") { dialog, which ->
                    val nextFragment = ScanQRcodeFragment()
                    val bundle = Bundle()
                    bundle.putString("logKyujinNo", rowKyujinNo)
                    bundle.putString("logEdaBan", rowEdaBan)
                    // Read from the TextView when OK is pressed. It holds this row's syoukai_no
                    // because the view and its listener are re-bound together.
                    bundle.putString("syoukai", holder.syoukaiNo.text.toString())
                    nextFragment.arguments = bundle
                    // Throws ClassCastException unless the context is an AppCompatActivity. Adding
                    // to the back stack lets Back return to this list.
                    val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    transaction.addToBackStack(null)
                    transaction.replace(R.id.container, nextFragment).commit()
                }
                dialog.setNegativeButton("キャンセル", null)
                dialog.create()
                dialog.show()
            }

            // Same flow and the same three Bundle keys as clock-in. Nothing in the Bundle tells
            // ScanQRcodeFragment which button was pressed.
            holder.takinButton.setOnClickListener { v ->
                EnableWaitHandler.enableWaitHandler(2000, holder.takinButton)
                dialog.setTitle(null)
                dialog.setMessage("QRコードを読み込む")
                dialog.setPositiveButton("OK") { dialog, which ->
                    val nextFragment = ScanQRcodeFragment()
                    val bundle = Bundle()
                    bundle.putString("logKyujinNo", rowKyujinNo)
                    bundle.putString("logEdaBan", rowEdaBan)
                    bundle.putString("syoukai", holder.syoukaiNo.text.toString())
                    nextFragment.arguments = bundle
                    val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    transaction.addToBackStack(null)
                    transaction.replace(R.id.container, nextFragment).commit()
                }
                dialog.setNegativeButton("キャンセル", null)
                dialog.create()
                dialog.show()
            }
        } catch (e: JSONException) {
            // Any missing or mistyped key in the child hides the whole row, leaving whatever
            // fields were set before the failure.
            holder.root.visibility = View.GONE
            e.printStackTrace()
        }

        return holder.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
