/*
 * Shows two tabs over a ViewPager2 fed by TabPagerAdapter. Swiping is disabled, so the user
 * changes pages by tapping tabs. After the base class creates the binding, the fragment injects
 * itself through the application's component. It then attaches a TabLayoutMediator that titles
 * each tab by its position.
 */
package app.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DutyRootBinding
import com.app.peshkariki.MyApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.BaseBindingFragment

class StatsTabsFragment : BaseBindingFragment<DutyRootBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DutyRootBinding {
        return DutyRootBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        val adapter = TabPagerAdapter(this@StatsTabsFragment)

        // The adapter must be set before attach, which throws if the pager has none.
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false

        // Fixed mode spreads the two tabs evenly across the strip instead of letting it scroll.
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // attach creates one tab per adapter item and calls applyTabTitle for positions 0 and 1.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            applyTabTitle(tab, position)
        }.attach()
    }

    /**
     * Positions must match TabPagerAdapter: 0 is RendaVanFragment, 1 is DutyFragment.
     */
    private fun tabTitle(position: Int): String {
        return when (position) {
            0 -> "Текущее"
            1 -> "Все"
            else -> throw IllegalStateException("No tab expected at position $position")
        }
    }

    private fun applyTabTitle(
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = tabTitle(position)
    }

}
