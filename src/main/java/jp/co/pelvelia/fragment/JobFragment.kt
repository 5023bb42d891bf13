/*
 * Shows a three-page job list in a ViewPager2 and keeps the user's job search conditions as
 * strings in the "pref_date" shared preferences. When the view is created, it reads the stored
 * strings into a SearchCondition, gives that to the pager adapter, restores the saved page once,
 * and links the segmented buttons with the pager in both directions. The search button builds a
 * new condition from preferences and opens JobSearchDialogFragment. When the user picks
 * conditions, it writes them back as "1"/"0" strings, sends a search log request, updates the
 * adapter and passes the condition to the visible page fragment. A status check request also runs
 * every time the view is created.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import java.util.Objects

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.JobApplyPagerAdapter
import jp.co.pelvelia.databinding.FragmentJobBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask

import org.json.JSONException
import org.json.JSONObject

class JobFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws because of the !! in the getter.
     */
    private var _binding: FragmentJobBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until onViewCreated; the dialog callback dereferences it with !!, which is safe
     * only because the button is wired after the adapter exists.
     */
    var adapter: JobApplyPagerAdapter? = null
    /**
     * Holds the last condition chosen in the dialog, so the adapter gets the newest one.
     */
    private var mCondition: JobSearchDialogFragment.SearchCondition? = null

    /**
     * Page fragments implement this to receive a newly chosen condition; JobFragment finds the
     * visible one by its pager tag.
     */
    interface SearchConditionSelectedListener {
        fun searchConditionSelected(condition: JobSearchDialogFragment.SearchCondition?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentJobBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the host to MainActivity to reach its shared header views; any other host throws
        // ClassCastException here.
        val binding2 = (requireActivity() as MainActivity).binding
        binding2.notice.visibility =  View.VISIBLE
        binding2.back.visibility = View.GONE
        binding2.view.visibility = View.GONE
        binding2.help.visibility = View.VISIBLE
        binding2.help.setOnClickListener {
            val dialog = CustomDialog(context, "ヘルプ", "https://helpdesk.example/help/app/syoukai_1.php", "", true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        adapter = JobApplyPagerAdapter(this)

        val sp = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val condition = JobSearchDialogFragment.SearchCondition()
        // Area code is stored as an Int, unlike the other conditions, which are stored as strings;
        // it defaults to 1.
        condition.brCd = sp.getInt("area_cd", 1)
        // A missing key yields the default string "0"; an unparseable stored value such as "abc"
        // also falls back to 0 through safeToInt.
        condition.kingakuMin = sp.getString("condition_kingaku_min", "0")?.let { safeToInt(it, 0) }
        condition.kingakuMax = sp.getString("condition_kingaku_max", "10000")?.let { safeToInt(it, 10000) }
        condition.kousokuMin = sp.getString("condition_kousoku_min", "0")?.let { safeToInt(it, 0) }
        condition.kousokuMax = sp.getString("condition_kousoku_max", "720")?.let { safeToInt(it, 720) }
        condition.transportationExpensesFlg = toBoolFlag(sp.getString("condition_transportation_expenses_flg", "0"))
        condition.underRecuitOnlyFlg = toBoolFlag(sp.getString("condition_under_recruit_only_flg", "0"))
        condition.easyWorkFlg = toBoolFlag(sp.getString("condition_easy_work_flg", "0"))
        condition.eventWorkFlg = toBoolFlag(sp.getString("condition_event_work_flg", "0"))
        condition.restaurantWorkFlg = toBoolFlag(sp.getString("condition_restaurant_work_flg", "0"))
        condition.officeWorkFlg = toBoolFlag(sp.getString("condition_office_work_flg", "0"))
        condition.areaKantouFlg = toBoolFlag(sp.getString("condition_area_kantou_flg", "0"))
        condition.areaKansaiFlg = toBoolFlag(sp.getString("condition_area_kansai_flg", "0"))
        condition.areaTyuukyouFlg = toBoolFlag(sp.getString("condition_area_tyuukyou_flg", "0"))
        adapter?.setCondition(condition)

        // Keeps one neighbouring page on each side alive, so switching to an adjacent tab does not
        // recreate it.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter

        // The saved page is read and then reset to 0, so it applies only once: a stored 2 opens
        // the third page now, and the next creation starts at page 0 unless something writes it
        // again.
        val currentItem = sp.getInt("currentItem", 0);
        val editor = sp.edit()
        editor.putInt("currentItem", 0)
        editor.apply()
        // Posting defers the jump until after layout, when the adapter is attached; false jumps
        // without the scroll animation.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(currentItem, false)
        }

        // Button to page mapping is 0, 1, 2, matching the cases in updateToggleGroupSelection.
        binding.button21.setOnClickListener { binding.viewPager.setCurrentItem(0) }
        binding.button23.setOnClickListener { binding.viewPager.setCurrentItem(1) }
        binding.btnEvent.setOnClickListener { binding.viewPager.setCurrentItem(2) }

        // Called directly because the page-change callback is registered further down and would
        // miss this initial state.
        updateToggleGroupSelection(currentItem)

        val isSettingFlg =  sp.getString("condition_is_setting_flg", "0")?.toInt()

        //検索条件ボタン
        binding.floatingActionSearch.setOnClickListener {
            // Stays NOT_APPLY when JobSelectKind.of returns a value the when does not match.
            var kind = JobSearchDialogFragment.JobSelectKind.NOT_APPLY
            val condi = JobSearchDialogFragment.SearchCondition()
            when (JobSearchDialogFragment.JobSelectKind.of(binding.viewPager.currentItem)) {
                JobSearchDialogFragment.JobSelectKind.NOT_APPLY -> kind =
                    JobSearchDialogFragment.JobSelectKind.NOT_APPLY
                JobSearchDialogFragment.JobSelectKind.WATCH -> kind =
                    JobSearchDialogFragment.JobSelectKind.WATCH

                JobSearchDialogFragment.JobSelectKind.APPLY -> kind =
                    JobSearchDialogFragment.JobSelectKind.APPLY

                else -> {}
            }

            // Re-reads preferences on each click, so the dialog opens with the values saved by the
            // previous selection; brCd is not copied into this condition.
            val sp = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            condi.kingakuMin = sp.getString("condition_kingaku_min", "0")?.let {
                safeToInt(it, 0)
            }
            condi.kingakuMax = sp.getString("condition_kingaku_max", "10000")?.let {
                safeToInt(it, 10000)
            }
            condi.kousokuMin = sp.getString("condition_kousoku_min", "0")?.let {
                safeToInt(it, 0)
            }
            condi.kousokuMax = sp.getString("condition_kousoku_max", "720")?.let {
                safeToInt(it, 720)
            }
            condi.transportationExpensesFlg = toBoolFlag(sp.getString("condition_transportation_expenses_flg", "0"))
            condi.underRecuitOnlyFlg = toBoolFlag(sp.getString("condition_under_recruit_only_flg", "0"))
            condi.easyWorkFlg = toBoolFlag(sp.getString("condition_easy_work_flg", "0"))
            condi.eventWorkFlg = toBoolFlag(sp.getString("condition_event_work_flg", "0"))
            condi.restaurantWorkFlg = toBoolFlag(sp.getString("condition_restaurant_work_flg", "0"))
            condi.officeWorkFlg = toBoolFlag(sp.getString("condition_office_work_flg", "0"))
            condi.areaKantouFlg = toBoolFlag(sp.getString("condition_area_kantou_flg", "0"))
            condi.areaKansaiFlg = toBoolFlag(sp.getString("condition_area_kansai_flg", "0"))
            condi.areaTyuukyouFlg = toBoolFlag(sp.getString("condition_area_tyuukyou_flg", "0"))

            val dialogFragment = JobSearchDialogFragment()
            dialogFragment.setCondition(condi)
            dialogFragment.setJobSelectKind(kind)
            dialogFragment.setSearchConditionSelectedListener(object :
                JobSearchDialogFragment.SearchConditionSelectedListener {
                override fun searchConditionSelected(
                    jobSelectKind: JobSearchDialogFragment.JobSelectKind?,
                    condition: JobSearchDialogFragment.SearchCondition?
                ) {
                    // Ints are saved with toString, so a null field is stored as "null", which
                    // safeToInt later reads as the default (for example 0 for kingaku_min).
                    val sp = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                    val editor = sp.edit()
                    editor.putString("condition_kingaku_min", condition?.kingakuMin.toString())
                    editor.putString("condition_kingaku_max", condition?.kingakuMax.toString())
                    editor.putString("condition_kousoku_min", condition?.kousokuMin.toString())
                    editor.putString("condition_kousoku_max", condition?.kousokuMax.toString())
                    // The !! here makes condition non-null for every later line in this callback.
                    editor.putString("condition_transportation_expenses_flg", if (condition!!.transportationExpensesFlg) "1" else "0")
                    editor.putString("condition_under_recruit_only_flg", if (condition.underRecuitOnlyFlg) "1" else "0")
                    // "1" only when all four work-type flags are true; condition_area_all below
                    // follows the same rule for the three area flags.
                    editor.putString("condition_all", if (condition.easyWorkFlg && condition.eventWorkFlg && condition.restaurantWorkFlg && condition.officeWorkFlg) "1" else "0")
                    editor.putString("condition_easy_work_flg", if (condition.easyWorkFlg) "1" else "0")
                    editor.putString("condition_event_work_flg", if (condition.eventWorkFlg) "1" else "0")
                    editor.putString("condition_restaurant_work_flg", if (condition.restaurantWorkFlg) "1" else "0")
                    editor.putString("condition_office_work_flg", if (condition.officeWorkFlg) "1" else "0")
                    editor.putString("condition_is_setting_flg", if (condition.isConditionSettingFlg == 1) "1" else "0")
                    editor.putString("condition_area_all", if (condition.areaKantouFlg && condition.areaKansaiFlg && condition.areaTyuukyouFlg) "1" else "0")
                    editor.putString("condition_area_kantou_flg", if (condition.areaKantouFlg) "1" else "0")
                    editor.putString("condition_area_kansai_flg", if (condition.areaKansaiFlg) "1" else "0")
                    editor.putString("condition_area_tyuukyou_flg", if (condition.areaTyuukyouFlg) "1" else "0")
                    // apply commits to disk asynchronously, but the in-memory preferences change
                    // at once, so the next button click already reads these values.
                    editor.apply()

                    //検索条件のログ保存
                    val isConditionSettingFlg = condition.isConditionSettingFlg?.toInt()
                    // The callback logs the error text only when status is 100; a response that is
                    // not valid JSON is caught and its stack trace printed.
                    val task = GetJsonTask(requireActivity() as BaseActivity, requireContext()) { response ->
                        try {
                            val act = JSONObject(response)
                            if (act.getInt("status") == 100) {
                                Log.d("Welp_staff", act.getJSONObject("message_list").getString("error"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // The request has to be configured with searchLog before execute sends it.
                    task.searchLog(condition)
                    task.execute()

                    //フラグメントに条件を持たせる
                    val fragment = childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
                    mCondition = condition
                    // Updating the adapter covers pages created later; the page already on screen
                    // is notified directly below.
                    adapter!!.setCondition(mCondition)
                    if (Objects.nonNull(fragment)) {
                        if (fragment is SearchConditionSelectedListener) {
                            fragment.searchConditionSelected(condition)
                        }
                    }
                }
            })
            // The dialog is shown with the parent fragment manager, not childFragmentManager.
            dialogFragment.show(
                parentFragmentManager,
                "JobSearchDialogFragment"
            )
        }

        //リスナーの設定
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the toggle group and the search button in step when the user swipes instead of
            // tapping.
            override fun onPageSelected(position: Int) {
                updateToggleGroupSelection(position)
            }
        })

        // Status check with no response callback, issued on every onViewCreated.
        val task = GetJsonTask(activity as BaseActivity, requireContext(), null)
        task.setStatusCheck(requireContext())
        task.execute()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer references views that have been destroyed.
        _binding = null
    }

    /**
     * Only page 0 shows the search button; INVISIBLE keeps its layout space. Any position other
     * than 0 or 1, for example 5, selects btn_event.
     */
    private fun updateToggleGroupSelection(position: Int) {
        val toggleGroup = binding.segmented2
        when (position) {
            0 -> {
                toggleGroup.check(R.id.button21)
                binding.floatingActionSearch.visibility = View.VISIBLE
            }
            1 -> {
                toggleGroup.check(R.id.button23)
                binding.floatingActionSearch.visibility = View.INVISIBLE
            }
            else -> {
                toggleGroup.check(R.id.btn_event)
                binding.floatingActionSearch.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        fun newInstance(): JobFragment {
            return JobFragment()
        }
    }

    /**
     * "720" gives 720; "", "12.5" or "null" give defaultValue.
     */
    fun safeToInt(value: String, defaultValue: Int): Int {
        return value.toIntOrNull() ?: defaultValue
    }

    /**
     * Only the exact string "1" is true; null, "0" and "true" are all false.
     */
    fun toBoolFlag(value: String?): Boolean {
        return value == "1"
    }
}
