/*
 * Shows a back arrow and a tabbed pager whose pages come from CustomerTabsAdapter, with tabs
 * titled whitelist and blacklist by position. Setup runs in onViewCreated: the adapter is
 * installed on the ViewPager2 first, then TabLayoutMediator links the pager to the TabLayout and
 * asks getTabTitle for each tab's label.
 */
package com.app.peshkariki.Fragment.customerList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CustomerListBinding
import app.ui.tabs.CustomerTabsAdapter
import com.app.peshkariki.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.BindingFragment
import app.navigation.NavigationHelper

class CustomerList : BindingFragment<CustomerListBinding>(CustomerListInflater) {

    private object CustomerListInflater : ((LayoutInflater, ViewGroup?, Boolean) -> CustomerListBinding) {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): CustomerListBinding {
            return CustomerListBinding.inflate(p1, p2, p3)
        }
    }

    private var tabAdapter: CustomerTabsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.imageViewBack.setOnClickListener {
            NavigationHelper.findNavController(this).navigateUp()
        }

        // Finger swipes between pages are turned off, so only selecting a tab changes the page.
        binding.viewPager.isUserInputEnabled = false
        tabAdapter = CustomerTabsAdapter(this)
        binding.viewPager.adapter = tabAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
    }

    /**
     * Only positions 0 and 1 have titles; any other position throws, so the adapter must supply at
     * most two pages.
     */
    private fun getTabTitle(position: Int) = when (position) {
        0 -> getString(R.string.whitelist)
        1 -> getString(R.string.blacklist)
        else -> throw IllegalStateException("No tab expected at position #$position")
    }
}
