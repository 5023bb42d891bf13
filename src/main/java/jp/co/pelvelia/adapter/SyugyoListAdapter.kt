/*
 * Builds one row per work assignment from a JSONArray, showing its date and times, headline, site,
 * city, a job-category color and icon, and a status badge. Each row decides whether its punch
 * button appears by comparing kinmu_day and m_start_time with the device clock. The button opens
 * one of three screens chosen by syugyo_ck_status, passing the row's syoukai_no. Every field is
 * read from the array again through getItem at each use, including at click time. The caller's
 * callback runs while binding any row whose status matches no known case.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import jp.co.pelvelia.EditOrderConfirmActivity
import jp.co.pelvelia.EditOrderReasonActivity
import jp.co.pelvelia.JobTimeCheckActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.ListSyugyoBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SyugyoListAdapter(
    private val context: Context,
    private val syugyoList: JSONArray,
    private val callback: () -> Unit
) :
    BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return syugyoList.length()
    }

    override fun getItem(position: Int): JSONObject {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = syugyoList.getJSONObject(position)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var binding: ListSyugyoBinding? = null

        if (convertView == null) {
            binding = ListSyugyoBinding.inflate(inflater, parent, false)
        } else {
            binding = ListSyugyoBinding.bind(convertView)
        }


        // kyuDay holds the "m_start_time" value, which is parsed as HH:mm further down.
        val kyuDay = getItem(position).getString("m_start_time")
        val kinmuDay = getItem(position).getString("kinmu_day")

        // 勤務日が過去、または当日の開始時間を過ぎていれば打刻ボタンを表示する。
        val sdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Both formats use the device's default locale and time zone, so "today" and "now" follow
        // the device clock.
        val sdf2 = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        try {
            val kd = sdf2.parse(kinmuDay)
            // Formatting today and parsing it back drops the time of day. This makes today
            // midnight, which compares equal to a kinmu_day on the same date.
            val today = sdf2.parse(sdf2.format(Calendar.getInstance().time))

            if (kd != null && today != null) {
                // A work day of yesterday shows the button and one of tomorrow hides it; only the
                // same day falls through to the time check.
                if (kd.before(today)) {
                    binding.jobtimecheckBtn.visibility = View.VISIBLE
                } else if (kd.after(today)) {
                    binding.jobtimecheckBtn.visibility = View.GONE
                } else {
                    // Parsing "HH:mm" alone gives that time on the epoch date, so the year, month
                    // and day are copied from now before the comparison.
                    val st = sdf1.parse(kyuDay)
                    if (st != null) {
                        val calSt = Calendar.getInstance()
                        calSt.time = st
                        val now = Calendar.getInstance()
                        calSt[Calendar.YEAR] = now[Calendar.YEAR]
                        calSt[Calendar.MONTH] = now[Calendar.MONTH]
                        calSt[Calendar.DAY_OF_MONTH] = now[Calendar.DAY_OF_MONTH]
                        // With a start of 09:00, the button stays hidden at 08:59 and appears from
                        // 09:00 onward.
                        if (now.before(calSt)) {
                            binding.jobtimecheckBtn.visibility = View.GONE
                        } else {
                            binding.jobtimecheckBtn.visibility = View.VISIBLE
                        }
                    } else {
                        binding.jobtimecheckBtn.visibility = View.GONE
                    }
                }
            } else {
                binding.jobtimecheckBtn.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.jobtimecheckBtn.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled view never keeps the previous
        // row's action. It reads the status again when clicked.
        binding.jobtimecheckBtn.setOnClickListener {
            var intent: Intent? = null
            when (getItem(position).getString("syugyo_ck_status")) {

                "未処理", "承認中" -> {
                    intent = Intent(context, JobTimeCheckActivity::class.java)
                }

                "承認", "否認" -> {
                    intent = Intent(context, EditOrderConfirmActivity::class.java)
                }

                "依頼中" -> {
                    intent = Intent(context, EditOrderReasonActivity::class.java)
                }

                "欠勤" -> {
                    intent = Intent(context, JobTimeCheckActivity::class.java)
                }

                else -> return@setOnClickListener
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent?.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
            intent?.putExtra("syoukai_no", getItem(position).getString("syoukai_no"))
            context.startActivity(intent)
        }

        try {
            // Reset because a recycled view may have been hidden by an earlier row with an unknown
            // category or bad JSON.
            binding.root.visibility = View.VISIBLE
            // Codes "1" through "11" each pick a matching color bar and icon. Any other code hides
            // the whole row, although its texts are still filled in below.
            when (getItem(position).getString("syokusyu_dai_cd")) {
                "1" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category1)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_01delivery)
                }

                "2" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category2)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_02event)
                }

                "3" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category3)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_03food)
                }

                "4" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category4)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_04service)
                }

                "5" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category5)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_05office)
                }

                "6" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category6)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_06amusement)
                }

                "7" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category7)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_07architect)
                }

                "8" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category8)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_08education)
                }

                "9" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category9)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_09engineer)
                }

                "10" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category10)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_10medical)
                }

                "11" -> {
                    binding.line.setBackgroundResource(R.drawable.job_category11)
                    binding.kinmuImage.setImageResource(R.drawable.icn_work_11beauty)
                }

                else -> {
                    binding.root.visibility = View.GONE
                }
            }

            // The date, start and end are joined with a fullwidth wave dash, so X, "09:00" and
            // "18:00" become "X 09:00～18:00".
            binding.kinmuDay.setText(
                getItem(position).getString("kinmu_day_d") + " " + getItem(position).getString("start_time") + "\uff5e" +
                        (getItem(position).getString("end_time"))
            )

            binding.kyujinMidashi.setText(getItem(position).getString("kyujin_midashi"))

            binding.genbaName.setText(getItem(position).getString("genba_name"))

            binding.stationName.setText(getItem(position).getString("city_name"))

            // The raw status string is the badge label, and the same value picks the badge colors
            // below.
            binding.confLabel.setText(getItem(position).getString("syugyo_ck_status"))

            when (getItem(position).getString("syugyo_ck_status")) {
                "未処理" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle1)
                    // Only "未処理" uses dark text; every other branch uses white.
                    binding.confLabel.setTextColor(Color.parseColor("#090909"))
                    binding.confImage.visibility = View.GONE
                }

                "依頼中" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle5)
                    binding.confLabel.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.confImage.visibility = View.GONE
                }

                "承認中" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle6)
                    binding.confLabel.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.confImage.visibility = View.GONE
                }

                "承認" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle7)
                    binding.confLabel.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.confImage.visibility = View.GONE
                }

                "欠勤" -> {
                    binding.confView.setBackgroundResource(R.drawable.circle3)
                    binding.confLabel.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.confImage.visibility = View.GONE
                }

                else -> {
                    // Statuses with no case here, including "否認", get circle4.
                    binding.confView.setBackgroundResource(R.drawable.circle4)
                    binding.confLabel.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.confImage.visibility = View.GONE
                    // The callback runs each time such a row is bound, so scrolling can trigger it
                    // many times.
                    callback?.invoke()
                }

            }
            binding.syoukaiNo.setText(getItem(position).getString("syoukai_no"))

        } catch (e: JSONException) {
            e.printStackTrace()
            // A missing key hides the row, while the punch button state set earlier in this pass
            // stays as it was.
            binding.root.visibility = View.GONE
        }
        return binding.root
    }
}
