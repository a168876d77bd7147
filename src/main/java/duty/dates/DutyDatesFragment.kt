/*
 * Shows the duty booking screen. A ViewPager2 gets one DutyPageFragment per date from
 * DutyDatesViewModel, and TabLayoutMediator titles each tab with its date as "dd MMMM". The tariff
 * LiveData fills the three shift prices above the pager each time it changes. The self-employment
 * button navigates through the root_container host, and a failure there is only logged.
 */
package duty.dates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.duty.DutyViewModelFactory
import app.duty.page.DutyPageFragment
import app.logging.ErrorLogger
import app.tariff.TariffConfig
import app.ui.BindingFragment
import app.ui.binding.DutyRootBinding
import app.ui.extensions.formatDate
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Date
import javax.inject.Inject

/**
 * Booking a duty: the pay of a 4, 6 and 8 hour shift above a tab for each day that can be booked;
 * each day's page lists that day's tariffs (DutyPageFragment).
 */
class DutyDatesFragment : BindingFragment<DutyRootBinding>(DutyRootBinding::inflate) {

    /**
     * Injected in onViewCreated, before the ViewModelProvider call that needs it.
     */
    @Inject
    lateinit var factory: DutyViewModelFactory

    private lateinit var viewModel: DutyDatesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory)[DutyDatesViewModel::class.java]

        // The dates are computed once when the view model is created, so the tabs stay the same
        // while it lives, even past midnight.
        binding.viewPager.adapter = DatesPagerAdapter(this, viewModel.dates)
        // The adapter is set before attaching, and the mediator calls onConfigureTab for each
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ::onConfigureTab).attach()
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // The prices and the way to self-employment are this screen's own: the layout keeps them
        // hidden for the booked duties' tabs that share it.
        binding.linearLayoutDuty.visibility = View.VISIBLE
        // The price block and this button are made visible here, because the layout hides them by
        // default.
        binding.btnBecomeSelfEmployed.setOnClickListener { openSelfEmployment() }
        viewModel.tariff.observe(viewLifecycleOwner, ::renderTariff)
    }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position indexes the same dates list the adapter uses, so each tab title matches its
        // page.
        tab.text = viewModel.dates[position].formatDate("dd MMMM")
    }

    private fun renderTariff(tariff: TariffConfig) {
        // The tariff is keyed by hours as strings. A missing key shows only the label, such as "4
        // часа"; a present key adds a dash and the rubles string with the price.
        binding.priceFourHours.text = shiftPrice("4 часа", tariff.tariff["4"])
        binding.priceSixHours.text = shiftPrice("6 часов", tariff.tariff["6"])
        binding.priceEightHours.text = shiftPrice("8 часов", tariff.tariff["8"])
    }

    private fun shiftPrice(hours: String, price: String?) =
        if (price == null) hours else "$hours — ${getString(R.string.rubles, price)}"

    private fun openSelfEmployment() {
        try {
            // Goes through the activity's root_container controller, since the action belongs to
            // RootFragmentDirections.
            Navigation.findNavController(requireActivity(), R.id.root_container)
                .navigate(RootFragmentDirections.toTalbeNexInstructionFragment())
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Creates one page per date on demand; the date itself is the page's only input.
     */
    private class DatesPagerAdapter(fragment: Fragment, private val dates: List<Date>) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount() = dates.size

        override fun createFragment(position: Int): Fragment = DutyPageFragment.newInstance(dates[position])
    }
}
