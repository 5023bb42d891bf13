/*
 * Turns a JSON object of jobs, keyed by the date strings in dateListArray, into a two-level
 * expandable list: each date key is a group whose header shows the first job's "kinmu_day_d", and
 * each child row holds two job cards side by side. Groups are re-read from jobList through
 * getGroup on every call, so counts and rows follow whatever the stored arrays hold. bindItem
 * fills one card from a job object, sets its greyed or normal look by actionCode, and passes taps
 * to the OnItemClickListener. The watch toggle sends a set or delete request through GetJsonTask,
 * reports progress through LoadListener and writes the new watch flag back into the job object.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.graphics.Color
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ToggleButton
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.ListJob2columnOverBinding
import jp.co.pelvelia.databinding.ListJobSectionBinding
import jp.co.pelvelia.databinding.RowJob2columnBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.task.response.common.CommonResponse
import jp.co.pelvelia.util.FlagDiscriminator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Job一覧表示処理専用アダプタクラス
 */
class JobCardListAdapter(//コンストラクタ
        context: Context,
        //ウォッチボタンのレスポンスを受け取るためにそのページのActionにセットしてもらうCallback
        private val mCallback : LoadListener?,
        //Jobデータ
        private val jobList : JSONObject?,
        //日付キー一覧
        private val dateListArray: ArrayList<String>,
        //「ウォッチ中」「検索結果」の時の表示制御用
        private val actionCode: Int?
):BaseExpandableListAdapter() {

    //親のクラスにセットするためのListener
    interface LoadListener {
        /**
         * onLoadStart is called before the watch request runs, onLoadSuccess when the response
         * status is 100, and onLoadFailure for any other status or a parse or update error.
         */
        fun onLoadSuccess()
        fun onLoadFailure()
        fun onLoadStart()
    }

    /**
     * The listener is read when a card is tapped, not when it is bound, so setting it after rows
     * exist still takes effect; a new call replaces the previous listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    // コールバックを受け取るためのリスナーインターフェース
    interface OnItemClickListener {
        /**
         * Gets kyujin_no, eda_ban and mei_no as strings, except on the watch list (actionCode 3),
         * where it gets syoukai_no followed by "0" and "0".
         */
        fun onItemClick(syoukaiNo : String, edaBan : String, meiNo : String)
    }
    // コールバック用リスナー
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Its context is also cast to BaseActivity for GetJsonTask and used for Glide, so the adapter
     * must be built with a context that is a BaseActivity, or the watch click throws
     * ClassCastException.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    //日程の個数
    override fun getGroupCount(): Int {
        // One group per date key; a key absent from jobList still counts, but getGroup returns
        // null for it, so it has no children.
        return dateListArray.size
    }

    //案件の個数（2件で1行）
    override fun getChildrenCount(groupPosition: Int): Int {
        // Two jobs per row, rounded up: 5 jobs give (5+1)/2 = 3 rows, the last with only a left
        // card; a null group gives (0+1)/2 = 0 rows.
        return ((getGroup(groupPosition)?.length() ?: 0) + 1) / 2
    }

    //日付ごとの案件配列の取得
    override fun getGroup(groupPosition: Int): JSONArray? {
        try {
            // Returns null when jobList is null; getJSONArray throws JSONException when the key is
            // absent or not an array, which is caught so null is returned.
            return jobList?.getJSONArray(dateListArray[groupPosition])
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    //案件の取得
    override fun getChild(groupPosition: Int, childPosition: Int): JSONObject? {
        try {
            // Indexes the date's array directly by childPosition; an index past the end makes
            // getJSONObject throw, and null is returned.
            return getGroup(groupPosition)?.getJSONObject(childPosition)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids are only unique within one group, since the group position is not part of them.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    //日付
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {

        // A recycled header view is rebound instead of inflated again.
        val binding: ListJobSectionBinding = if (convertView == null) {
            ListJobSectionBinding.inflate(inflater, parent, false)
        } else {
            ListJobSectionBinding.bind(convertView)
        }

        //リストに日付を設定
        try {
            // The header date comes from the group's first job; an empty array makes
            // getJSONObject(0) throw, and the text is cleared.
            binding.jobSectionText.text = getGroup(groupPosition)?.getJSONObject(0)?.getString("kinmu_day_d")
        } catch (e: JSONException) {
            e.printStackTrace()
            binding.jobSectionText.text = ""
        }
        return binding.root
    }

    //案件（ここでは2つずつ表示）
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {

        // A recycled row is rebound instead of inflated again.
        val binding: RowJob2columnBinding = if (convertView == null) {
            RowJob2columnBinding.inflate(inflater, parent, false)
        } else {
            RowJob2columnBinding.bind(convertView)
        }

        //その日の案件（JSON配列）
        val oneDateResponseData = getGroup(groupPosition)

        //案件のIndex計算
        val indexLeft = childPosition * 2
        // Row n shows jobs 2n and 2n+1, so row 2 shows jobs 4 and 5 of that date.
        val indexRight = indexLeft + 1

        //それぞれの案件（JSONObject）
        val leftResponseData = try {
            // With an odd job count the right index of the last row is past the end; the exception
            // is caught and the card gets null.
            oneDateResponseData?.getJSONObject(indexLeft)
        } catch (e: Exception) {
            null
        }
        val rightResponseData = try {
            oneDateResponseData?.getJSONObject(indexRight)
        } catch (e: Exception) {
            null
        }

        // The card is set VISIBLE before binding, which also undoes an isGone left by an earlier
        // failed bind on a recycled card.
        if (leftResponseData != null) {
            // 左案件あり　表示
            binding.leftCard.root.visibility = View.VISIBLE
            val leftBinding = binding.leftCard
            bindItem(leftBinding, leftResponseData, groupPosition, indexLeft)
        } else {
            // 左案件なし　非表示にする（消すと位置ずれるので見えないようにするだけ）
            binding.leftCard.root.visibility = View.INVISIBLE
        }

        if (rightResponseData != null) {
            // 右案件あり　表示
            binding.rightCard.root.visibility = View.VISIBLE
            val rightBinding = binding.rightCard
            bindItem(rightBinding, rightResponseData, groupPosition, indexRight)
        } else {
            // 右案件なし　非表示にする（消すと位置ずれるので見えないようにするだけ）
            binding.rightCard.root.visibility = View.INVISIBLE
        }
        return binding.root
    }

    /**
     * Fills one card from a job object; a JSONException from any missing or mistyped field stops
     * binding at that field and hides the whole card.
     */
    private fun bindItem(binding: ListJob2columnOverBinding,
                         responseData: JSONObject,
                         groupPosition: Int, childPosition: Int) {

        try {

            //以降、各項目の処理

            //大職種
            when(responseData.getInt("syokusyu_dai_cd")){
                // Codes 1 to 11 each set a label and an icon; any other code hides the card, but
                // the remaining fields are still bound.
                1 -> {
                    binding.syokusyu.text = "軽作業・配送"
                    //画像について
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_01delivery)
                }
                2 -> {
                    binding.syokusyu.text = "イベント"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_02event)
                }
                3 -> {
                    binding.syokusyu.text = "飲食店・フード"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_03food)
                }
                4 -> {
                    binding.syokusyu.text = "接客・サービス"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_04service)
                }
                5 -> {
                    binding.syokusyu.text = "オフィスワーク"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_05office)
                }
                6 -> {
                    binding.syokusyu.text = "アミューズメント・レジャー"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_06amusement)
                }
                7 -> {
                    binding.syokusyu.text = "建築・土木"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_07architect)
                }
                8 -> {
                    binding.syokusyu.text = "教育・インストラクター"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_08education)
                }
                9 -> {
                    binding.syokusyu.text = "IT・クリエイティブ"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_09engineer)
                }
                10 -> {
                    binding.syokusyu.text = "医療・福祉"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_10medical)
                }
                11 -> {
                    binding.syokusyu.text = "理美容・ビューティー"
                    binding.syokusyuImage.setImageResource(R.drawable.icn_work_11beauty)
                }
                else -> {
                    binding.root.isGone = true
                }
            }

            // 給与合計
            val kugyuKingaku = responseData.getInt("kyu_total_kingaku")
            // A zero total shows nothing; otherwise the amount is grouped in the default locale,
            // e.g. 12000 becomes "12,000".
            if (kugyuKingaku != 0) {
                val stringNumKyu = java.lang.String.format("%,d", kugyuKingaku)
                binding.kyuTotalKingaku.text = stringNumKyu
            } else {
                binding.kyuTotalKingaku.text = ""
            }

            //交通費
            if (responseData.getInt("koutu_kbn") != 0) {
                val left = java.lang.String.format("%,d", responseData.getInt("koutu_kingaku"))
                val koutu = "交通費 ¥${left}含む"
                binding.koutu.text = koutu
            } else {
                val koutu = "交通費 支給なし"
                binding.koutu.text = koutu
            }

            // おすすめ
            if ( responseData.getString("koukai_kbn") == "1") {
                binding.RecommendImage.visibility = View.VISIBLE
            } else {
                binding.RecommendImage.visibility = View.GONE
            }
            //市区町村・最寄駅
            binding.address.text = responseData.getString("city_name").toString()
                // isNull is true for both an absent key and a JSON null, and then only city_name
                // is shown; otherwise it shows "city・station".
                if (!responseData.isNull("station_name")) {
                    binding.address.text = responseData.getString("city_name").toString() + "・" + responseData.getString("station_name").toString()
                }
            binding.stationName.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

            //勤務時間
                val kinmu_timeA = responseData.getString("start_time").toString()
                val kinmu_timeB = responseData.getString("end_time").toString()
                // start_time and end_time are joined as stored, with no reformatting.
                val stringTimeCommon = kinmu_timeA + "～" + kinmu_timeB
                binding.kinmu.text = stringTimeCommon

            //時給
            val s_jikyu = responseData.getInt("jikyu_kingaku")
            val stringNumJikyu = java.lang.String.format("%,d", s_jikyu)

            // Unlike the total, a zero wage still shows, as "時給 ¥0"; 1200 gives "時給 ¥1,200".
            val jikyuStr = "時給 ¥$stringNumJikyu"
            binding.jikyu.text = jikyuStr

            //タイトル
            binding.kyujinMidashi.text = responseData.getString("kyujin_midashi")

            //actionCodeは「ウォッチ中」「お仕事を検索」など画面で読み込むものを判別する
            //残数なし・締切済みのものはグレーアウトする
            if (actionCode == 1) {
                // A job is open only when syoukai_zan is nonzero and kyujin_simekiri_flg is not 1;
                // both branches set the background, banners, image alpha and overlay, so a
                // recycled card does not keep the other look. Any actionCode other than 1 and 3
                // sets none of these here.
                if (responseData.getInt("syoukai_zan") != 0 &&
                    responseData.getInt("kyujin_simekiri_flg") != 1){
                    // 空枠あり、締切前
                    //ビューの背景
                    binding.rightView.setBackgroundResource(R.drawable.shape_shigoto_card)
                    //CloseBarグレーBanner
                    binding.LimitedTriangle.visibility = View.GONE
                    binding.LimitedBar.visibility = View.GONE
                    //ウォッチボタン
                    binding.btnWatch.visibility = View.VISIBLE
                    //画像の透過
                    binding.testImageView.alpha = 1f
                    // Removing the background clears a grey overlay left from a recycled closed
                    // card.
                    binding.grayout.background = null
                } else {
                    // 空枠なしまたは締切済み、grey
                    //ビューの背景
                    binding.rightView.setBackgroundResource(R.drawable.shape_shigoto_card_close)
                    //CloseBarグレーBanner
                    binding.LimitedTriangle.visibility = View.VISIBLE
                    binding.LimitedBar.visibility = View.VISIBLE
                    //画像の透過
                    binding.testImageView.alpha = 0.75f
                    //半透明グレーのView
                    binding.grayout.setBackgroundColor(Color.parseColor("#66000000"))
                }
            }



            //ウォッチリスト
            if (actionCode == 3) {
                //ビューの背景
                binding.rightView.setBackgroundResource(R.drawable.shape_shigoto_card)
                //CloseBarグレーBanner
                binding.LimitedTriangle.visibility = View.GONE
                binding.LimitedBar.visibility = View.GONE
                //画像の透過
                binding.testImageView.alpha = 1f
                binding.grayout.background = null
            }


            //求人No.枝番の表示
            val kyujinNo: String
            val edaBan: String
            val meiNo: String
            // The watch list keys jobs by syoukai_no; edaBan and meiNo text are not set in this
            // branch.
            if (actionCode != null && actionCode == 3) {
                // ウォッチリストではsyoukai_noを使う
                meiNo = "0"
                val syoukaiNo: String = responseData.getInt("syoukai_no").toString()
                kyujinNo = syoukaiNo
                edaBan = "0"
                binding.syoukaiNo.text = syoukaiNo
            } else {
                kyujinNo = responseData.getInt("kyujin_no").toString()
                edaBan = responseData.getInt("eda_ban").toString()
                meiNo = responseData.getInt("mei_no").toString()

                binding.syoukaiNo.text = kyujinNo
                binding.edaBan.text = edaBan
                binding.meiNo.text = meiNo
            }


            //タップ時に求人番号をリスナーへ渡す
            binding.root.setOnClickListener {
                // The numbers are captured at bind time, so each rebind installs a handler for the
                // job now shown.
                onItemClickListener?.onItemClick(kyujinNo,edaBan,meiNo)
            }


            //ウォッチボタン
            if (actionCode == null || actionCode != 3) {
                // The watch toggle is wired and its state set only outside the watch list.
                binding.btnWatch.setOnClickListener {
                    //触覚フィードバック
                    it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    // A ToggleButton flips isChecked before its click listener runs, so flag is
                    // the state the user asked for.
                    val watchButton = it as ToggleButton
                    val flag = watchButton.isChecked
                    // The job numbers held in the tags now are compared again in the callback; if
                    // the card was rebound to another job before the reply, the button is left
                    // alone.
                    val boundNo = watchButton.getTag(R.id.watch_value_kyujin_no)
                    val boundEda = watchButton.getTag(R.id.watch_value_eda_ban)
                    //親のActivityにローディング開始を通知
                    mCallback?.onLoadStart()
                    // Building the task sends nothing; the request goes out on execute below, and
                    // this callback runs with the reply.
                    val task = GetJsonTask(
                        inflater.context as BaseActivity,
                        inflater.context,
                        TaskCallback { json: String? ->
                            //ボタン判定＆トグルボタンの明示
                            val bound = watchButton.getTag(R.id.watch_value_kyujin_no) == boundNo && watchButton.getTag(R.id.watch_value_eda_ban) == boundEda

                            try {
                                // Gson throws JsonSyntaxException for malformed text, which is
                                // handled below as a failure.
                                val response = Gson().fromJson(json, CommonResponse::class.java)
                                // ウォッチボタンが押された時のレスポンス
                                if (response.status == 100) {
                                    // On success the button keeps the requested state; on failure
                                    // it is reverted, in both cases only if the card still shows
                                    // the same job.
                                    if (bound) watchButton.isChecked = flag

                                    //案件データのウォッチ状態を更新
                                    responseData.put("work_favorite_kbn", FlagDiscriminator.getFlagString(flag)
                                    )

                                    //親に成功を通知
                                    mCallback?.onLoadSuccess()
                                } else {
                                    //ウォッチボタン失敗
                                    if (bound) watchButton.isChecked = !flag

                                    //親に失敗を通知
                                    mCallback?.onLoadFailure()
                                }
                            } catch (e: JsonSyntaxException) {
                                //ウォッチボタン失敗
                                if (bound) watchButton.isChecked = !flag

                                //親に失敗を通知
                                mCallback?.onLoadFailure()
                            } catch (e: JSONException) {
                                //JSON objectを更新できないとき
                                //ウォッチボタン失敗
                                if (bound) watchButton.isChecked = !flag

                                // Reached when put fails to update the job object.
                                mCallback?.onLoadFailure()
                            }
                        }
                    )
                    // Both tags are stored as strings at bind time, which makes these casts hold.
                    val WATCH_KYUJIN_NO = it.getTag(R.id.watch_value_kyujin_no) as String
                    val WATCH_EDA_BAN = it.getTag(R.id.watch_value_eda_ban) as String
                    //ウォッチボタンについて　非同期処理
                    if (watchButton.isChecked) {
                        task.setWatch(WATCH_KYUJIN_NO, WATCH_EDA_BAN, "")
                    } else {
                        task.deleteWatch(WATCH_KYUJIN_NO, WATCH_EDA_BAN, "")
                    }
                    task.execute()
                }

                // work_favorite_kbnがONならウォッチボタンを「ON」表示にする
                binding.btnWatch.isChecked = FlagDiscriminator.isFlagOn(responseData.getString("work_favorite_kbn"))
                //ウォッチ用データ設定
                binding.btnWatch.setTag(R.id.watch_value_kyujin_no, responseData.getInt("kyujin_no").toString())
                binding.btnWatch.setTag(R.id.watch_value_eda_ban, responseData.getInt("eda_ban").toString())
            }

            //画像
            val imgUrlShow = responseData.getString("img_url").toString()
            // Loads img_url into the card image with memory and disk caching; loading into a
            // recycled ImageView replaces Glide's earlier request for it.
            val requestOptionsKyuImg = RequestOptions().skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(inflater.context)
                    .load(imgUrlShow)
                    .apply(requestOptionsKyuImg)
                    .into(binding.testImageView)
        } catch (e: JSONException) {
            e.printStackTrace()
            // On any JSON error the card is hidden, and fields bound before the error keep their
            // new values.
            binding.root.isGone = true
        }
    }
}
