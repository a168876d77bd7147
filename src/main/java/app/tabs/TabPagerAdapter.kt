package app.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.rendavan.RendaVanFragment
import app.duty3.DutyFragment
import app.ui.BindingFragment

class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must stay in step with the positions in createFragment and the titles in StatsTabsFragment.
     */
    override fun getItemCount() = 2

    /**
     * The return type is narrowed to BindingFragment so only base fragments can be pages.
     */
    override fun createFragment(position: Int): BindingFragment<*> {
        return when (position) {
            0 -> RendaVanFragment()
            1 -> DutyFragment()
            else -> throw IllegalArgumentException("No fragment expected at position $position")
        }
    }

    private companion object

}
