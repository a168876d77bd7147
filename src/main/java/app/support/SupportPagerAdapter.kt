/*
 * Supplies the three support pages to a ViewPager2, creating a new fragment for positions 0 to 2.
 * Any other position throws.
 */
package app.support

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tickets.TicketsCloseQuestionsFragment
import app.tickets2.TicketsFragment

class SupportPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TicketsFragment()
        // This name is fully qualified because a different class named TicketsFragment is already
        // imported.
        1 -> app.tickets3.TicketsFragment()
        2 -> TicketsCloseQuestionsFragment()
        else -> throw IllegalArgumentException("No fragment expected at position $position")
    }
}
