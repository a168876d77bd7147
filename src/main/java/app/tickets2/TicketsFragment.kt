/*
 * Screen that lists support tickets. It injects its factory, gets TicketRootViewModel, asks it to
 * load the tickets and passes every list it emits to TicketAdapter. A tap on a ticket row asks the
 * view model to toggle that ticket's open state. A tap on a nested item navigates to the FAQ
 * answer screen with that item. On every start the shared SupportViewModel records THEMES as the
 * selected tab.
 */
package app.tickets2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BindingFragment
import app.navigation.NavigationHelper
import app.support.SupportServiceFragmentDirections
import app.support.SupportTab
import app.support.SupportViewModel
import app.support.TicketRootViewModel
import app.ui.binding.FragmentTicketsNewBinding
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.MyApplication
import javax.inject.Inject

class TicketsFragment : BindingFragment<FragmentTicketsNewBinding>(FragmentTicketsNewBinding::inflate) {

    private lateinit var viewModel: TicketRootViewModel
    private lateinit var adapterTicket: TicketAdapter

    @Inject
    lateinit var factory: TicketViewModelFactory

    private val sharedViewModel: SupportViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        sharedViewModel.selectedTab = SupportTab.THEMES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // The view model is scoped to this fragment, not to the activity like sharedViewModel.
        viewModel = ViewModelProvider(this, factory)[TicketRootViewModel::class.java]
        adapterTicket = TicketAdapter(object : TicketItemClickListener {
            override fun onTicketItemClick(quiz: TicketItems) {
                // The action comes from SupportServiceFragment's directions and carries the
                // clicked item as its argument.
                val action = SupportServiceFragmentDirections.actionSupportServiceFragmentToFaqAnswerFragment(quiz)
                NavigationHelper.navController(this@TicketsFragment).navigate(action)
            }
        }) { ticket ->
            viewModel.toggleTicketOpen(ticket)
        }
        // Loading is requested on every view creation, including when the view is rebuilt after
        // returning from the answer screen.
        viewModel.loadMenuTickets()
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.recyclerView.apply {
            adapter = adapterTicket
            layoutManager = LinearLayoutManager(requireContext().applicationContext)
            addItemDecoration(dividerItemDecoration)
            // Nested scrolling is turned off, so this list does not send nested scroll events to a
            // scrolling parent.
            isNestedScrollingEnabled = false
        }

        observeTickets()
    }

    private fun observeTickets() {
        // Because the observer is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, so a rebuilt view does not gain a second observer.
        viewModel.getMenuTicketList().observe(viewLifecycleOwner) {
            adapterTicket.submitList(it)
        }
    }


}
