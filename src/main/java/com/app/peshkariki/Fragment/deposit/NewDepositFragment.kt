/*
 * Shows a deposit screen made of a ViewPager backed by DepositsPagerAdapter, with a TabLayout
 * linked to it through TabLayoutMediator. Swipe paging is turned off, so pages change only through
 * the tabs. Each tab title comes from tabTitle by position. The back button navigates up through
 * the NavController.
 */
package com.app.peshkariki.Fragment.deposit

import android.os.Bundle
import android.view.View
import app.ui.BindingFragment
import com.app.peshkariki.R
import app.ui.binding.FragmentNewDepositBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.deposits.DepositsPagerAdapter
import app.navigation.NavigationHelper

class NewDepositFragment :
    BindingFragment<FragmentNewDepositBinding>(FragmentNewDepositBinding::inflate) {


    private var pagerAdapter: DepositsPagerAdapter? = null


    /**
     * Maps a tab position to its title: 0 gives the rubli string and 1 gives the bonus string. Any
     * other position throws, so the adapter must report at most two pages.
     */
    private fun tabTitle(position: Int): String =
        when (position) {
            0 -> getString(R.string.rubli)
            1 -> getString(R.string.bonus)
            else -> throw IllegalStateException(
                "No tab expected at position #$position"
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageViewBack.setOnClickListener(::navigateBack)

        // Prevent swipe navigation between pages
        binding.viewPager.isUserInputEnabled = false

        // Setup ViewPager
        pagerAdapter = DepositsPagerAdapter(this)
        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach throws
        // if the pager has no adapter.
        binding.viewPager.adapter = pagerAdapter

        // Attach TabLayout with ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    // ----------------------------------------------------------
    // Navigation
    // ----------------------------------------------------------

    private fun navigateBack(view: View) {
        // Goes back one destination through the fragment's NavController. The clicked view is not
        // used.
        NavigationHelper.navController(this).navigateUp()
    }

    // ----------------------------------------------------------
    // Tabs
    // ----------------------------------------------------------

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The mediator calls this for each tab it creates, so any position above 1 throws here.
        tab.text = tabTitle(position)
    }
}
