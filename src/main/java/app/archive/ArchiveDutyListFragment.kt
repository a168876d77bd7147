/*
 * Shows archived duties in a list with pull-to-refresh and paged loading. onViewCreated injects
 * the factory, gets the ViewModel, wires the refresh gesture and both scroll listeners, then
 * observes state. Resuming and refreshing both request the first page, scrolling requests later
 * pages, and render draws every emitted state.
 */
package app.archive

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.archive3.createDelegate
import app.ui.BindingFragment
import app.duty.DutyViewModelFactory
import app.list.DelegatingDiffAdapter
import app.list.PageScrollListener
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.DutyOrderCompleteBinding
import javax.inject.Inject

class ArchiveDutyListFragment : BindingFragment<DutyOrderCompleteBinding>(DutyOrderCompleteBinding::inflate) {

    @Inject
    lateinit var factory: DutyViewModelFactory

    private lateinit var viewModel: ArchiveDutyListViewModel
    private val adapter = DelegatingDiffAdapter(createDelegate())

    private val scrollHelper = PageScrollListener()

    /**
     * This reloads page one on every resume, replacing any pages loaded before. viewModel is
     * already assigned because onViewCreated runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getArchiveDuties()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to happen before the ViewModelProvider call below, because it supplies
        // factory.
        val application = activity?.application as MyApplication
        application.appComponent.inject(this)

        viewModel = ViewModelProvider(this, factory)[ArchiveDutyListViewModel::class.java]

        binding.swipeRefresh.setOnRefreshListener { refreshDuties(viewModel) }
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_progress)

        binding.archiveDutiesList.adapter = adapter
        // Each page number the scroll helper reports goes straight to getArchiveDuties, which
        // appends the result to the loaded list for any page other than 1.
        scrollHelper.attachTo(binding.archiveDutiesList) { page -> viewModel.getArchiveDuties(page) }

        binding.archiveDutiesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only while the first attached row is not scrolled
                // above the list's top edge. A top of -40 disables it, while 0 or an empty list
                // enables it.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0
            }
        })

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            render(state)
        }
    }

    private fun render(state: ArchiveDutyListState) {
        binding.swipeRefresh.isRefreshing = state is ArchiveDutyListState.LoadingState
        binding.messageText.visibility = if (state is ArchiveDutyListState.Error) View.VISIBLE else View.GONE

        binding.archiveDutiesList.visibility = if (state is ArchiveDutyListState.Success) View.VISIBLE else View.GONE

        if (state is ArchiveDutyListState.Success) {
            adapter.setItems(state.items)

            // An empty Success overrides the visibility set above: the list is hidden and the
            // empty-list message is shown.
            if (state.items.isEmpty()) {
                binding.archiveDutiesList.visibility = View.GONE
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = "Список пуст"
            }
        } else if (state is ArchiveDutyListState.Error) {
            binding.messageText.text = state.error
        }
    }

    /**
     * Calling with no page uses the default page 1, so the loaded list is replaced rather than
     * extended.
     */
    private fun refreshDuties(viewModel: ArchiveDutyListViewModel) {
        viewModel.getArchiveDuties()
    }
}
