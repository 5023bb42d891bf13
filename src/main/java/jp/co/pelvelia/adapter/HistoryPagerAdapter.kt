/*
 * Supplies three fixed pages to a ViewPager2: SyugyoFragment at 0, SalaryFragment at 1 and
 * PastWorkFragment at 2, each a fresh instance made when the pager asks for it.
 */
package jp.co.pelvelia.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.co.pelvelia.fragment.PastWorkFragment
import jp.co.pelvelia.fragment.SalaryFragment
import jp.co.pelvelia.fragment.SyugyoFragment

class HistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return SyugyoFragment.newInstance()
            1 -> return SalaryFragment.newInstance()
            2 -> return PastWorkFragment.newInstance()
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }

    override fun getItemCount(): Int {
        // Must match the number of when branches; any other position throws IllegalStateException.
        return 3
    }
}
