/*
 * Shows a paged, pull-to-refresh list of orders fed by AlleTraOrdersViewModel. onViewCreated works
 * in a fixed order: the component injects the factory, the view model is fetched with it, and the
 * list and its page listener are wired to loadOrders. Then two coroutines tied to the view's
 * lifecycle render the view model's state flow and show failures from its event flow as toasts.
 * Commission availability is requested last.
 */
package app.alletra

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.courier.archive.ArchiveLoadState
import app.courier.archive.ArchiveStatus
import app.list.DelegatingDiffAdapter
import app.list.PageScrollListener
import app.ui.BindingFragment
import app.ui.binding.ArchiveOrderCourierBinding
import app.ui.extensions.showToast
import app.viewmodel3.ViewModelFactory2
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import kotlinx.coroutines.launch
import orders.createOrdersDelegate
import velnerix.OrdersFragment

/** The courier's archive tab: finished orders, paged, with prices with or without commission. */
class AlleTraOrdersFragment : BindingFragment<ArchiveOrderCourierBinding>(ArchiveOrderCourierBinding::inflate) {

    /**
     * Filled by appComponent.inject in onViewCreated, which must run before the ViewModelProvider
     * call reads it.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var viewModel: AlleTraOrdersViewModel
    private val pages = PageScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[AlleTraOrdersViewModel::class.java]

        val ordersAdapter = DelegatingDiffAdapter(createOrdersDelegate { OrdersFragment.run { showFilterDialog(it) } })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ordersAdapter
        // The listener asks the view model for each next page as the list scrolls. A refresh
        // resets currentPage to 1, so later scrolls continue from the first page.
        pages.attachTo(binding.recyclerView) { page -> viewModel.loadOrders(page) }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
        binding.swipeRefreshLayout.setOnRefreshListener {
            pages.currentPage = 1
            viewModel.loadOrders(1)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUiStateCore().collect { state ->
                binding.swipeRefreshLayout.isRefreshing = state.visibilityState == ArchiveStatus.LOADING
                ordersAdapter.setItems(state.orders)
                // The empty text shows only after a successful load with no orders, so an empty
                // list while loading or after an error stays blank.
                binding.emptyText.visibility =
                    if (state.visibilityState == ArchiveStatus.SUCCESS_GET_ORDER && state.orders.isEmpty()) View.VISIBLE else View.GONE
                binding.errorText.visibility =
                    if (state.visibilityState == ArchiveStatus.ERROR_GET_ORDER) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                if (event is ArchiveLoadState.Failure) showToast(event.message ?: getString(R.string.error))
            }
        }
        viewModel.loadCommissionAvailability()
    }
}
