/*
 * Supplies the job tabs of a ViewPager2, one fragment per JobSelectKind, and passes each one the
 * search condition held when it is created.
 */
package jp.co.pelvelia.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.pelvelia.fragment.JobApplyFragment
import jp.co.pelvelia.fragment.JobNotApplyFragment
import jp.co.pelvelia.fragment.JobSearchDialogFragment.JobSelectKind
import jp.co.pelvelia.fragment.JobSearchDialogFragment.SearchCondition
import jp.co.pelvelia.fragment.JobWatchFragment

/**
 * 求人の選択種別ごとのフラグメントを返すページャーアダプタークラス
 */
class JobApplyPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * This is read only in createFragment, so fragments that were already built keep the condition
     * they got then.
     */
    private var mCondition: SearchCondition? = null

    override fun createFragment(position: Int): Fragment {
        when (JobSelectKind.of(position)) {
            JobSelectKind.NOT_APPLY -> return JobNotApplyFragment.newInstance(mCondition)
            JobSelectKind.WATCH -> return JobWatchFragment.newInstance(mCondition)
            JobSelectKind.APPLY -> return JobApplyFragment.newInstance(mCondition)
            JobSelectKind.NONE -> {}
        }
        // Reached when JobSelectKind.of maps the position to NONE.
        throw IllegalStateException("Unexpected position $position")
    }

    /**
     * 検索条件をセットする
     * @param condition 検索条件
     */
    fun setCondition(condition: SearchCondition?) {
        mCondition = condition
    }

    /**
     * アイテム数を取得する
     */
    override fun getItemCount(): Int {
        // Fixed at three, to match the three kinds that createFragment builds.
        return 3
    }
}
