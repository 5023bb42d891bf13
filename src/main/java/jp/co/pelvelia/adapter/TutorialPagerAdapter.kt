/*
 * Supplies a fixed two-page pager in which each page is a TutorialFragment built from a number
 * chosen by position.
 */
package jp.co.pelvelia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import jp.co.pelvelia.TutorialActivity
import jp.co.pelvelia.fragment.TutorialFragment

class TutorialPagerAdapter(fm: FragmentManager, activity: TutorialActivity) : FragmentPagerAdapter(fm) {

    companion object {
        const val PAGE_NUM = 2
    }

    /**
     * Position 0 passes 0 to newInstance, and every other position, which with PAGE_NUM 2 means
     * position 1, passes 2.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            TutorialFragment.newInstance(0)
        } else {
            TutorialFragment.newInstance(2)
        }
    }

    override fun getCount(): Int {
        return PAGE_NUM
    }
}
