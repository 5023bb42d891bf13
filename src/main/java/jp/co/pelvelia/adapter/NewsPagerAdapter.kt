/*
 * Supplies a fixed two-page ViewPager2 set, with notices at position 0 and what's-new at position
 * 1.
 */
package jp.co.pelvelia.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.co.pelvelia.fragment.NoticeFragment
import jp.co.pelvelia.fragment.WhatsNewsFragment

/**
 * お知らせ・最新情報のViewPager2アダプター
 */
class NewsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NoticeFragment.newInstance()
            1 -> WhatsNewsFragment.newInstance()
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }
}
