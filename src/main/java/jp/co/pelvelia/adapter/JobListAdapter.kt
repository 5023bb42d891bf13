/*
 * Turns a JSON object of job listings into rows for an expandable list. Each group is one key from
 * dateListArray, the value stored under that key in jobList is a JSONArray, and each child is one
 * job object in that array. Group rows show the first job's kinmu_day_d. Child rows show the job's
 * category, pay, transport fee, station, times, headline and image, and actionCode changes which
 * status and watch controls appear. Tapping the watch toggle sends a set or delete request through
 * GetJsonTask, reports progress to the LoadListener, and on success writes the new flag back into
 * the job object so later binds show it.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ToggleButton

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.util.Objects

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.ListJobOverBinding
import jp.co.pelvelia.databinding.ListJobSectionBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.task.response.common.CommonResponse
import jp.co.pelvelia.util.FlagDiscriminator

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Group order follows dateListArray. Both jobList and mCallback may be null, and actionCode may be
 * null or any value, though only 1 and 3 get special handling below.
 */
class JobListAdapter(context: Context, private val mCallback: LoadListener?,
                     private val jobList: JSONObject?, private val dateListArray: ArrayList<String>,
                     private val actionCode: Int?) : BaseExpandableListAdapter() {

    /**
     * For each watch tap, onLoadStart is called before the request is sent. When the response
     * arrives, onLoadSuccess is called if its status is 100. onLoadFailure is called for any other
     * status and for a response that cannot be parsed.
     */
    interface LoadListener {
        fun onLoadStart()
        fun onLoadSuccess()
        fun onLoadFailure()
    }

    /**
     * Besides inflating rows, this inflater's context is the one handed to Glide and cast to
     * BaseActivity for GetJsonTask.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getGroupCount(): Int {
        return dateListArray.size
    }

    /**
     * The child count is the length of the group's array. For example, a key holding three job
     * objects gives three child rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val group = getGroup(groupPosition)
        return group!!.length()
    }

    /**
     * Looks up the array stored under the key at this position. A null jobList gives null. A
     * missing key or a value that is not an array raises JSONException, which is logged and also
     * turned into null.
     */
    override fun getGroup(groupPosition: Int): JSONArray? {
        return try {
            jobList?.getJSONArray(dateListArray[groupPosition])
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Returns null when the group is null or when the entry at childPosition is not a JSON object.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): JSONObject? {
        return try {
            getGroup(groupPosition)?.getJSONObject(childPosition)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Ids are the positions themselves, and hasStableIds reports them as stable.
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

    /**
     * A recycled convertView is rebound rather than inflated again.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding: ListJobSectionBinding
        if (convertView == null) {
            binding = ListJobSectionBinding.inflate(inflater, parent, false)
        } else {
            binding = ListJobSectionBinding.bind(convertView)
        }
        // The header text comes from the group's first job. An empty array or a missing field
        // throws here and leaves the header blank.
        try {
            binding.jobSectionText.text = getGroup(groupPosition)?.getJSONObject(0)?.getString("kinmu_day_d")
        } catch (e: JSONException) {
            e.printStackTrace()
            binding.jobSectionText.text = ""
        }

        return binding.root
    }

    /**
     * Rows are recycled, so any view state changed for one job must be set again for the next.
     * This is why visibility is reset first.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding: ListJobOverBinding
        if (convertView == null) {
            binding = ListJobOverBinding.inflate(inflater, parent, false)
        } else {
            binding = ListJobOverBinding.bind(convertView)
        }

        // A row hidden earlier (unknown category or bad JSON) would otherwise stay hidden after
        // being reused for a valid job.
        binding.root.visibility = View.VISIBLE
        try {
            val child = getChild(groupPosition, childPosition)

            // 業種名表示
            val syokusyuDai = child?.getInt("syokusyu_dai_cd")
            // Category codes 1 to 11 each pick a strip background, a label and an icon. For
            // example, code 3 selects job_category3 and icn_work_03food. Any other code, or a null
            // child, hides the row, but binding still continues.
            if (syokusyuDai?.equals(1) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category1)
                binding.syokusyu.setText("軽作業・配送")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_01delivery)
            } else if (syokusyuDai?.equals(2) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category2)
                binding.syokusyu.setText("イベント")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_02event)
            } else if (syokusyuDai?.equals(3) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category3)
                binding.syokusyu.setText("飲食店・フード")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_03food)
            } else if (syokusyuDai?.equals(4) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category4)
                binding.syokusyu.setText("接客・サービス")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_04service)
            } else if (syokusyuDai?.equals(5) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category5)
                binding.syokusyu.setText("オフィスワーク")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_05office)
            } else if (syokusyuDai?.equals(6) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category6)
                binding.syokusyu.setText("アミューズメント・レジャー")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_06amusement)
            } else if (syokusyuDai?.equals(7) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category7)
                binding.syokusyu.setText("建築・土木")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_07architect)
            } else if (syokusyuDai?.equals(8) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category8)
                binding.syokusyu.setText("教育・インストラクター")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_08education)
            } else if (syokusyuDai?.equals(9) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category9)
                binding.syokusyu.setText("IT・クリエイティブ")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_09engineer)
            } else if (syokusyuDai?.equals(10) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category10)
                binding.syokusyu.setText("医療・福祉")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_10medical)
            } else if (syokusyuDai?.equals(11) == true) {
                binding.line.setBackgroundResource(R.drawable.job_category11)
                binding.syokusyu.setText("理美容・ビューティー")
                binding.syokusyuImage.setImageResource(R.drawable.icn_work_11beauty)
            } else {
                binding.root.visibility = View.GONE
            }

            // 給与総額
            val kyuTotalKingaku = child?.getInt("kyu_total_kingaku")
            // Groups thousands, so 12345 becomes "12,345". A total of 0 shows an empty text.
            if (kyuTotalKingaku != 0) {
                binding.kyuTotalKingaku.text = String.format("%,d",kyuTotalKingaku)
            } else {
                binding.kyuTotalKingaku.text = ""
            }

            // 交通費
            if (child?.getInt("koutu_kbn") == 0) {
                binding.koutu.text = "交通費 支給なし"
            } else {
                binding.koutu.text = "交通費 ¥" + String.format("%,d", child?.getInt("koutu_kingaku")) + "含む"
            }

            // 最寄駅
            binding.stationName.text = child?.getString("city_name")
            // The station name is aligned to the end of its view.
            binding.stationName.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

            // 勤務日時
            binding.kinmu.text = child?.getString("kinmu_day_d") + " " + child?.getString("start_time") + "～" + child?.getString("end_time")

            // 時給
            binding.jikyu.text = "時給 ¥" + String.format("%,d", child?.getInt("jikyu_kingaku"))

            // 求人見出し
            binding.kyujinMidashi.text = child?.getString("kyujin_midashi")

            // 募集終了の表示
            if (actionCode != null && actionCode == 1) {
                // With actionCode 1, a job counts as closed when syoukai_zan is 0 or
                // kyujin_simekiri_flg is 1. A closed job gets the alternate background and the
                // limited bar, and its watch button is hidden.
                if (child?.getInt("syoukai_zan") == 0 || child?.getInt("kyujin_simekiri_flg") == 1) {
                    binding.rightView.setBackgroundResource(R.drawable.shape8_1)
                    binding.LimitedBar.visibility = View.VISIBLE
                    binding.btnWatch.visibility = View.GONE
                } else {
                    binding.rightView.setBackgroundResource(R.drawable.shape8)
                    binding.LimitedBar.visibility = View.GONE
                    binding.btnWatch.visibility = View.VISIBLE
                }
            }

            // 紹介済求人
            if (actionCode != null && actionCode == 3) {
                // With actionCode 3, both the limited bar and the watch button are hidden.
                binding.rightView.setBackgroundResource(R.drawable.shape8)
                binding.LimitedBar.visibility = View.GONE
                binding.btnWatch.visibility = View.GONE
            }

            // 求人番号・応募枝番・応募枝号か、紹介番号か
            if (actionCode != null && actionCode == 3) {
                // With actionCode 3, the number field shows syoukai_no. Otherwise it shows
                // kyujin_no, and the two extra fields show eda_ban and mei_no.
                binding.syoukaiNo.text = child?.getInt("syoukai_no").toString()
            } else {
                binding.syoukaiNo.text = child?.getInt("kyujin_no").toString()
                binding.edaBan.text = child?.getInt("eda_ban").toString()
                binding.meiNo.text = child?.getInt("mei_no").toString()
            }

            // ウォッチボタン
            if (actionCode == null || actionCode != 3) {
                // The listener reads the job numbers from the button's tags at click time, not
                // from captured values. A recycled button therefore sends the numbers of the job
                // it is currently bound to.
                binding.btnWatch.setOnClickListener { btn ->
                    btn.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

                    // A ToggleButton flips its checked state before its click listener runs. So
                    // isChecked here is the state the user is asking for.
                    val view:ToggleButton = btn as ToggleButton

                    if (Objects.nonNull(mCallback)) {
                        if (mCallback != null) {
                            mCallback.onLoadStart()
                        }
                    }

                    // The job and the requested state are taken at click time. The callback then
                    // stores the confirmed flag, so later binds of the row show it.
                    val child = getChild(groupPosition, childPosition)
                    val isWatch = view.isChecked
                    // These tag values are snapshots. In the callback they are compared with the
                    // current tags, and the toggle is only changed if the button still shows the
                    // same job.
                    val boundNo = view.getTag(R.id.watch_value_kyujin_no)
                    val boundEda = view.getTag(R.id.watch_value_eda_ban)
                    // If the row was reused for another job by the time the response arrives,
                    // bound is false. The visible toggle is then left alone, but the clicked job's
                    // own JSON is still updated on success.
                    val task = GetJsonTask(inflater.context as BaseActivity, inflater.context, TaskCallback {result->
                        val bound = view.getTag(R.id.watch_value_kyujin_no) == boundNo && view.getTag(R.id.watch_value_eda_ban) == boundEda
                        try {
                            // A response that is not valid JSON throws JsonSyntaxException. It is
                            // treated like a failed status.
                            val response = Gson().fromJson(result, CommonResponse::class.java)
                            if (response.status == 100) {
                                if (bound) view.isChecked = isWatch
                                // The child came from getJSONObject on the array held in jobList,
                                // so this write changes jobList itself. The bind step below reads
                                // this field again.
                                child?.put("work_favorite_kbn", FlagDiscriminator.getFlagString(isWatch))
                                if (Objects.nonNull(mCallback)) {
                                    if (mCallback != null) {
                                        mCallback.onLoadSuccess()
                                    }
                                }
                            } else {
                                // On failure the toggle goes back to its state before the tap,
                                // which is the opposite of the requested state.
                                if (bound) view.isChecked = !isWatch
                                if (Objects.nonNull(mCallback)) {
                                    if (mCallback != null) {
                                        mCallback.onLoadFailure()
                                    }
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            if (bound) view.isChecked = !isWatch
                            if (Objects.nonNull(mCallback)) {
                                if (mCallback != null) {
                                    mCallback.onLoadFailure()
                                }
                            }
                        } catch (e: JSONException) {
                            if (bound) view.isChecked = !isWatch
                            if (Objects.nonNull(mCallback)) {
                                if (mCallback != null) {
                                    mCallback.onLoadFailure()
                                }
                            }
                        }
                    })
                    // The tags were stored as Strings during binding, so these casts match that.
                    val kyujin_no = btn.getTag(R.id.watch_value_kyujin_no) as String
                    val eda_ban = btn.getTag(R.id.watch_value_eda_ban) as String
                    // A checked toggle asks the server to add the watch, and an unchecked one asks
                    // it to remove the watch.
                    if (view.isChecked) {
                        task.setWatch(kyujin_no,eda_ban,"")
                    } else {
                        task.deleteWatch(kyujin_no,eda_ban,"")
                    }
                    // The request runs after this call. Its result comes back later through the
                    // TaskCallback above.
                    task.execute()
                }
                // Setting isChecked from code does not fire the click listener, so binding never
                // sends a request. The initial state comes from work_favorite_kbn read through
                // FlagDiscriminator.
                binding.btnWatch.isChecked = FlagDiscriminator.isFlagOn(child!!.getString("work_favorite_kbn"))
                binding.btnWatch.setTag(R.id.watch_value_kyujin_no,child.getInt("kyujin_no").toString())
                binding.btnWatch.setTag(R.id.watch_value_eda_ban,child.getInt("eda_ban").toString())
            }

            val imgUrl = child?.getString("img_url")
            // Keeps images in Glide's memory cache and caches every form of the image on disk.
            val options: RequestOptions = RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide
                    .with(inflater.context)
                    .load(imgUrl)
                    .apply(options)
                    .into(binding.testImageView)

        } catch (e: JSONException) {
            e.printStackTrace()
            binding.root.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Every child is selectable, so row clicks reach the list's child click handling.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
