/*
 * Shows courier statistics as two titled tabs over a ViewPager whose swiping is turned off, so
 * pages change only by tapping tabs, and a back button navigates up.
 */
package com.app.peshkariki.Fragment.courierStatistics

import android.os.Bundle
import android.view.View
import app.ui.BindingFragment
import com.app.peshkariki.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.CourierStatisticsBinding
import app.navigation.NavigationHelper
import app.calnetor.CalneTorPagerAdapter

class RootStatisticsFragment : BindingFragment<CourierStatisticsBinding>(CourierStatisticsBinding::inflate) {

    private var pagerAdapter: CalneTorPagerAdapter? = null

    /**
     * A position other than 0 or 1 throws, so every page the adapter reports needs a matching case
     * here.
     */
    private fun tabTitle(position: Int): String = when (position) {
        0 -> getString(R.string.top15)
        1 -> getString(R.string.mystatistic)
        else -> throw IllegalStateException("No tab expected at position #$position")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backImage.setOnClickListener {
            NavigationHelper.find(this).navigateUp()
        }

        // disable swiping between pages
        binding.viewPager.isUserInputEnabled = false
        // set adapter to the ViewPager
        pagerAdapter = CalneTorPagerAdapter(this)
        // Set before the mediator is attached, because attach fails if the ViewPager has no
        // adapter.
        binding.viewPager.adapter = pagerAdapter

        // set text on tabs
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitle(position)
        }.attach()
    }

}
