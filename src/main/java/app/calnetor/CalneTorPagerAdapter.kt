/*
 * Feeds a ViewPager2 two fixed pages: position 0 is RenriToFragment and position 1 is
 * CourierStatisticsFragment.
 */
package app.calnetor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import renrito.RenriToFragment
import calnetor.CourierStatisticsFragment

class CalneTorPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    /**
     * Any other position throws, and an item count of 2 keeps the pager from asking for one.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RenriToFragment()
        1 -> CourierStatisticsFragment()
        else -> throw IllegalArgumentException("No fragment expected at position $position")
    }

    companion object
}
