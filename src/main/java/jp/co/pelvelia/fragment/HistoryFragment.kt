/*
 * Hosts three history pages in a ViewPager2 and keeps a button toggle group and three colored
 * indicator bars in step with the current page. The starting page is read once from shared
 * preferences and then reset to 0, so a stored page applies only to the next opening. Button taps
 * move the pager and page changes update the buttons through updateToggleGroupSelection, and each
 * side compares against the current state first so the two listeners do not keep triggering each
 * other. The fragment also starts a user status check and points the help button at a page that
 * depends on the visible tab.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.HistoryPagerAdapter
import jp.co.pelvelia.databinding.FragmentHistoryBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask

class HistoryFragment : BaseFragment() {

    private var _binding : FragmentHistoryBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): HistoryFragment {
            return HistoryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with((requireActivity() as MainActivity).binding) {

            notice.visibility = View.VISIBLE
            back.visibility = View.GONE
            this.view.visibility = View.GONE

            val adapter = HistoryPagerAdapter(this@HistoryFragment)
            // With only three pages, a limit of 3 keeps every page alive once it has been created.
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.adapter = adapter

            val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)

            val currentItem = prefs.getInt("currentHistoryItem", 0)
            // Reset after reading, so a tab stored elsewhere under currentHistoryItem is used for
            // this opening only.
            prefs.edit {
                putInt("currentHistoryItem", 0)
                apply()
            }

            // The page-change listener is registered after this line, so the starting position is
            // applied to the buttons by the direct call below.
            binding.viewPager.currentItem = currentItem

            updateToggleGroupSelection(currentItem)

            binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    // Any other button id falls back to page 0.
                    val index = when (checkedId) {
                        R.id.btnTabWorkConfirmation -> 0
                        R.id.btnTabSalary -> 1
                        R.id.btnTabPastWork -> 2
                        else -> 0
                    }

                    // Skipping an unchanged index stops the pager callback from re-entering this
                    // listener in a loop.
                    if (binding.viewPager.currentItem != index) {
                        binding.viewPager.currentItem = index
                    }
                }
            }

            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateToggleGroupSelection(position)
                }
            })

            //ユーザーステータスの確認
            val statusTask = GetJsonTask(
                activity as BaseActivity,
                requireContext(),
                null
            )
            // The task gets a null callback, so its result is not handled in this fragment.
            statusTask.setStatusCheck(requireContext())
            statusTask.execute()

            help.visibility = View.VISIBLE
            help.setOnClickListener {
                // The help page follows the visible tab: 1 for salary, 2 for past work, and
                // anything else for work confirmation.
                CustomDialog(
                    context,
                    "ヘルプ",
                    if (binding.viewPager.currentItem == 1) "https://help-site.example/help/app/kyuyo.php"
                    else if (binding.viewPager.currentItem == 2) "https://help-site.example/help/app/past_work.php"
                    else "https://help-site.example/help/app/syugyo.php",
                    "",
                    true
                ).apply {
                    setCanceledOnTouchOutside(true)
                }.show()
            }
        }
    }

    /**
     * Maps a page position to its button and indicator; for example, position 1 checks
     * btnTabSalary and paints only indicatorSalary orange. Positions outside 0 to 2 check the
     * first button but leave all three indicators transparent.
     */
    private fun updateToggleGroupSelection(position: Int) {
        val checkedId = when (position) {
            0 -> R.id.btnTabWorkConfirmation
            1 -> R.id.btnTabSalary
            2 -> R.id.btnTabPastWork
            else -> R.id.btnTabWorkConfirmation
        }

        // Calling check triggers the button-checked listener, which then finds the pager already
        // at that index and does nothing.
        if (binding.toggleGroup.checkedButtonId != checkedId) {
            binding.toggleGroup.check(checkedId)
        }

        val orange = "#FF9F00".toColorInt()
        binding.indicatorWorkConfirmation.setBackgroundColor(if (position == 0) orange else Color.TRANSPARENT)
        binding.indicatorSalary.setBackgroundColor(if (position == 1) orange else Color.TRANSPARENT)
        binding.indicatorPastWork.setBackgroundColor(if (position == 2) orange else Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
