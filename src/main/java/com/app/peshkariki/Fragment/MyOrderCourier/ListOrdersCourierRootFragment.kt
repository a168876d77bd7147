/*
 * Shows the courier's orders in two tabs, active and archive, on a ViewPager2 whose pages come
 * from PagesAdapter. TabLayoutMediator ties the tabs to the pages and names each tab through
 * onConfigureTab and getTabTitle. Swiping is turned off, so pages change only through the tabs.
 */
package com.app.peshkariki.Fragment.MyOrderCourier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pages.PagesAdapter
import app.ui.binding.FragmentMyOrderCourierRootBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.BaseBindingFragment

class ListOrdersCourierRootFragment : BaseBindingFragment<FragmentMyOrderCourierRootBinding>() {

    private lateinit var pagerAdapter: PagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = PagesAdapter(fragment = this)

        binding.apply {
            viewPager.adapter = pagerAdapter
            // Tab taps still switch pages, because the mediator sets the current item itself.
            viewPager.isUserInputEnabled = false

            TabLayoutMediator(tabLayout, viewPager, ::onConfigureTab).attach()
        }
    }

    /**
     * Only positions 0 and 1 have titles. If the adapter reported a third page, the mediator would
     * throw when configuring it.
     */
    private fun getTabTitle(position: Int) =
        when (position) {
            0 -> "Активные"
            1 -> "Архив"
            else -> throw IllegalStateException("No tab expected at position $position")
        }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getTabTitle(position)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentMyOrderCourierRootBinding.inflate(inflater, parent, false)
}
