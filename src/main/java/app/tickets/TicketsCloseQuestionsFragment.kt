/*
 * Lists the user's completed support tickets and opens the message screen for a tapped ticket.
 * onViewCreated injects the factory, builds the fragment-scoped TicketRootViewModel and the
 * adapter, and starts observing. onResume uses that view model, which works because the fragment
 * lifecycle always calls onViewCreated first. On each resume, onResume reloads the tickets and
 * records the closed-questions tab in the activity-scoped SupportViewModel. Each emitted list
 * switches between the recycler and the empty text before it reaches the adapter.
 */
package app.tickets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BindingFragment
import app.logging.ErrorLogger
import app.support.SupportTab
import app.support.SupportViewModel
import app.support.TicketRootViewModel
import app.tickets2.TicketViewModelFactory
import app.tickets3.TicketQuestionsAdapter
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.TicketsCloseQuestionsBinding
import javax.inject.Inject

class TicketsCloseQuestionsFragment :
    BindingFragment<TicketsCloseQuestionsBinding>(TicketsCloseQuestionsBinding::inflate) {

    private val eventsViewModel by activityViewModels<SupportViewModel>()
    private lateinit var adapterQuestion: TicketQuestionsAdapter
    private lateinit var viewModel: TicketRootViewModel

    @Inject
    lateinit var factory: TicketViewModelFactory

    override fun onResume() {
        super.onResume()
        // Tickets are reloaded each time the screen is shown, and the support tab is stored as
        // closed questions so returning lands here again.
        viewModel.loadMyTickets()
        eventsViewModel.selectedTab = SupportTab.CLOSE_QUESTIONS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        viewModel = ViewModelProvider(this, factory).get(TicketRootViewModel::class.java)

        adapterQuestion = TicketQuestionsAdapter { ticket ->
            val action = RootFragmentDirections.toMessageTicketFragment(
                ticketId = ticket.ticketId,
                status = ticket.status
            )
            // Any exception from finding the controller or from navigating is logged instead of
            // crashing the app.
            try {
                Navigation.findNavController(requireActivity(), R.id.root_container).navigate(action)
            } catch (e: Exception) {
                ErrorLogger.logger.log(e)
            }
        }
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        with(binding.recyclerView) {
            adapter = adapterQuestion
            layoutManager = LinearLayoutManager(requireContext().applicationContext)
            addItemDecoration(dividerItemDecoration)
            // Turns off nested scrolling so the list does not take part in a parent's nested
            // scroll handling.
            setNestedScrollingEnabled(false)
        }
        observeTickets()
    }

    private fun observeTickets() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed and binding is
        // never touched after that.
        viewModel.getCompletedTickets().observe(viewLifecycleOwner) { tickets ->
            if (tickets.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
            }
            adapterQuestion.submitList(tickets)
        }
    }
}
