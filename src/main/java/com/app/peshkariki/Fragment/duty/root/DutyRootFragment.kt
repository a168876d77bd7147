package com.app.peshkariki.Fragment.duty.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.archive.ArchiveDutyListFragment
import app.duty.DutyViewModelFactory
import app.duty.ui.DutyMode
import app.duty.ui.DutyViewModel
import app.noduty.NoDutyViewModel
import app.tabs.StatsTabsFragment
import app.tariff.TariffConfig
import app.ui.BindingFragment
import app.ui.binding.MyOrderCourierDutyBinding
import com.app.peshkariki.MyApplication
import com.google.android.material.tabs.TabLayoutMediator
import duty.dates.DutyDatesFragment
import javax.inject.Inject
import noduty.NoDutyFragment

/**
 * The courier's duty tab. A courier who may take duties (rating high enough, or on duty already)
 * gets three tabs: booking by date, the booked duties (current and all) and the archive; any other
 * courier gets the page telling what duties need. The tab last chosen (DutyViewModel.mode) is
 * opened again, so a booking made on the detail screen comes back to the booked duties.
 */
class DutyRootFragment : BindingFragment<MyOrderCourierDutyBinding>(MyOrderCourierDutyBinding::inflate) {

    @Inject
    lateinit var factory: DutyViewModelFactory

    private lateinit var viewModel: NoDutyViewModel

    private val dutyViewModel: DutyViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory)[NoDutyViewModel::class.java]

        binding.toolbar.title = "Дежурства"
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        viewModel.tariff.observe(viewLifecycleOwner, ::showPages)
    }

    /**
     * The pages are set once per view, from the first tariff that arrives.
     */
    private fun showPages(tariff: TariffConfig) {
        // A later tariff leaves the pages as they are; a new view starts with no adapter and sets
        // them again.
        if (binding.viewPager.adapter != null) return
        val mayTakeDuties = tariff.ratingDutyEnough || tariff.isDuty
        // With only the no-duty page, the tab row is hidden.
        binding.tabLayout.visibility = if (mayTakeDuties) View.VISIBLE else View.GONE
        binding.viewPager.adapter = DutyPagesAdapter(this, mayTakeDuties)
        // With one page only TITLES[0] is asked for, though the tab row is hidden.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = TITLES[position]
        }.attach()
        if (!mayTakeDuties) return
        // Passing false jumps with no scroll animation; DUTY opens page 1, the booked duties, and
        // anything else opens booking.
        binding.viewPager.setCurrentItem(if (dutyViewModel.mode == DutyMode.DUTY) 1 else 0, false)
        // Registered after setCurrentItem, so opening the remembered page does not write mode
        // back. The archive, page 2, is saved as MAIN and so never reopens.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dutyViewModel.mode = if (position == 1) DutyMode.DUTY else DutyMode.MAIN
            }
        })
    }

    private class DutyPagesAdapter(fragment: Fragment, private val mayTakeDuties: Boolean) :
        FragmentStateAdapter(fragment) {

        /**
         * Three pages when duties are allowed, otherwise the single no-duty page.
         */
        override fun getItemCount() = if (mayTakeDuties) TITLES.size else 1

        override fun createFragment(position: Int): Fragment =
            if (!mayTakeDuties) NoDutyFragment()
            else when (position) {
                0 -> DutyDatesFragment()
                1 -> StatsTabsFragment()
                2 -> ArchiveDutyListFragment()
                else -> throw IllegalArgumentException("No fragment expected at position $position")
            }
    }

    private companion object {
        val TITLES = listOf("Записаться", "Мои дежурства", "Архив")
    }
}
