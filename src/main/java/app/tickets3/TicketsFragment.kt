/*
 * Shows the open-questions tab of support. After injection it builds a TicketRootViewModel from
 * the injected factory, attaches TicketQuestionsAdapter to the RecyclerView and observes active
 * tickets to fill it. Every resume reloads tickets and marks OPEN_QUESTIONS as selected in the
 * activity-scoped SupportViewModel. Tapping a row opens the message screen for that ticket.
 */
package app.tickets3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.SupportTab
import app.support.SupportViewModel
import app.support.TicketRootViewModel
import app.tickets2.TicketViewModelFactory
import app.ui.binding.FrTicketsOpenQuestionsBinding
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import javax.inject.Inject
import androidx.navigation.Navigation
import app.ui.BindingFragment
import app.logging.ErrorLogger

class TicketsFragment : BindingFragment<FrTicketsOpenQuestionsBinding>(FrTicketsOpenQuestionsBinding::inflate) {
    private lateinit var adapterQuestion: TicketQuestionsAdapter
    private lateinit var viewModel: TicketRootViewModel
    @Inject
    lateinit var factory: TicketViewModelFactory
    private val navViewModel: SupportViewModel by activityViewModels()
    /**
     * The fragment lifecycle runs onViewCreated before onResume, so viewModel is set by this
     * point, and the reload reaches the list through the observer registered below.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadMyTickets()
        navViewModel.selectedTab = SupportTab.OPEN_QUESTIONS
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory).get(TicketRootViewModel::class.java)
        adapterQuestion = TicketQuestionsAdapter {
            try {
                // Navigation goes through the activity's root_container controller, and any
                // failure here is logged instead of crashing.
                val ac = RootFragmentDirections.toMessageTicketFragment(ticketId = it.ticketId,status = it.status)
                Navigation.findNavController(requireActivity(), R.id.root_container).navigate(ac)
            }catch (e:Exception){
                ErrorLogger.logError(e)
            }
        }
        // vertical orientation
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rv.apply {
            adapter = adapterQuestion
            setLayoutManager(layoutManager)
            isNestedScrollingEnabled = false
        }
        observeQuestions()}
    private fun observeQuestions() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. An empty
        // list swaps the RecyclerView for the empty-state text, and the list is still submitted
        // either way.
        viewModel.getActiveTickets().observe(viewLifecycleOwner){ questions ->
            if (questions.isNotEmpty()){
                binding.rv.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }else{
                binding.rv.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            }
            adapterQuestion.submitList(questions)}}
}
