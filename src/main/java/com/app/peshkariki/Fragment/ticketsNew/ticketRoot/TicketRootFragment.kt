/*
 * Shows the support section as a three-tab pager, reopens the tab stored in the activity-wide
 * SupportViewModel and starts a new request on the activity's navigation graph.
 * TicketRootViewModel's loading state drives the progress bar and its errors become toasts. Every
 * resume reloads the tickets, and the sizes of the two lists of tickets with new messages become
 * badges on the open and closed tabs.
 */
package com.app.peshkariki.Fragment.ticketsNew.ticketRoot

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.logging.ErrorLogger
import app.support.ApiConfig
import app.support.SupportPagerAdapter
import app.support.SupportTab
import app.support.SupportViewModel
import app.support.TicketRootViewModel
import app.tickets2.TicketViewModelFactory
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.ui.binding.FrTicketRootBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * The support tab of both bottom menus: FAQ themes, open and closed questions (SupportPagerAdapter),
 * a button for a new request, and a count of questions with unread answers on the question tabs.
 */
class TicketRootFragment : BindingFragment<FrTicketRootBinding>(FrTicketRootBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: TicketViewModelFactory

    private lateinit var viewModel: TicketRootViewModel
    private val supportViewModel: SupportViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // The factory is lateinit and is set by the injection just above, so that call must stay
        // first.
        viewModel = ViewModelProvider(this, viewModelFactory)[TicketRootViewModel::class.java]

        binding.tvToolbarTitle.text = getString(R.string.support_title)
        binding.viewPager.adapter = SupportPagerAdapter(this)
        // Each title comes from the SupportTab entry at the page's position, so the pager's page
        // order and count must match the enum's; a page past the last entry throws.
        TabLayoutMediator(binding.tbLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (SupportTab.values()[position]) {
                    SupportTab.THEMES -> R.string.support_tab_themes
                    SupportTab.OPEN_QUESTIONS -> R.string.support_tab_open
                    SupportTab.CLOSE_QUESTIONS -> R.string.support_tab_closed
                }
            )
        }.attach()
        // The tab the user last stood on (the pages and the ticket chat record it).
        binding.viewPager.setCurrentItem(supportViewModel.selectedTab.index, false)

        binding.fabNewTicket.setOnClickListener {
            // Navigates on the activity's root container rather than this fragment's own
            // controller; a failure, such as an action missing from the current destination after
            // a quick second tap, is logged instead of crashing.
            try {
                Navigation.findNavController(requireActivity(), R.id.root_container)
                    .navigate(RootFragmentDirections.toMessageTicketFragment())
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        viewModel.observeState(viewLifecycleOwner) { state ->
            binding.prBar.isVisible = state == ApiConfig.Loading
        }
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            if (event is ViewEvent.ShowError) showToast(event.message)
        }
        viewModel.getTicketsWithNewMessages().observe(viewLifecycleOwner) {
            showUnread(SupportTab.OPEN_QUESTIONS, it.size)
        }
        viewModel.getCompletedWithNewMessages().observe(viewLifecycleOwner) {
            showUnread(SupportTab.CLOSE_QUESTIONS, it.size)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadMyTickets()
    }

    private fun showUnread(tab: SupportTab, count: Int) {
        val item = binding.tbLayout.getTabAt(tab.index) ?: return
        // A count of 3 shows a badge with 3; 0 removes the badge instead of showing zero, and an
        // index with no tab does nothing.
        if (count > 0) item.orCreateBadge.number = count else item.removeBadge()
    }
}
