/*
 * Shows the client's archived orders in a paged list with pull-to-refresh. After injection it
 * builds the view model, wires the recycler, page scroll listener and swipe layout, subscribes to
 * state and events for the view lifecycle, and then requests page 1. Tapping an order opens its
 * details screen through the root nav controller.
 */
package app.solnobex

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.list.DelegatingDiffAdapter
import app.list.PageScrollListener
import app.orders.adapter.createOrdersDelegate
import app.order.model.OrderResult
import app.ui.extensions.showToast
import app.viewmodel3.ViewModelFactory2
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.FrMyOrdersClientArchiveBinding
import javax.inject.Inject

class MySolnoBexFragment
    : BindingFragment<FrMyOrdersClientArchiveBinding>(FrMyOrdersClientArchiveBinding::inflate) {

    private lateinit var viewModel: MyOrdersClientArchiveViewModel
    @Inject
    lateinit var factory: ViewModelFactory2
    private val adapter = DelegatingDiffAdapter(
        createOrdersDelegate(onItemClick = ::goToOrderDetails),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication)
            .appComponent.inject(this)
        // The factory is only set by the inject call above, so this line must follow it.
        viewModel = ViewModelProvider(this, factory)[MyOrdersClientArchiveViewModel::class.java]
        setupRecycler()
        observeViewModel()
        // Runs on every view creation, so returning to the screen reloads page 1 and replaces the
        // list.
        viewModel.getMySolnoBex()
    }

    private fun goToOrderDetails(orderId: String) {
        val action = RootFragmentDirections.toClientOrderDetailsFragment(orderId)
        try {
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(action)
        } catch (e: Exception) {
            app.logging.ErrorLogger.logError(e)
        }
    }

    private val decorator = PageScrollListener()
    private fun refresh(viewModel: MyOrdersClientArchiveViewModel) {
        // Uses the default page 1, which resets the view model's list instead of appending to it.
        viewModel.getMySolnoBex()
    }

    private fun observeViewModel() {
        // Failure is posted when each request starts, so it drives the spinner; Loading follows an
        // error, so it reveals the empty-text view that the toast handler fills with the message.
        viewModel.observeState(viewLifecycleOwner) { state ->
            binding.swipeRefreshLayout.isRefreshing = state is OrderResult.Failure
            binding.tvEmptySolnoBex.isVisible = state is OrderResult.Loading

            when (state) {
                is OrderResult.Success -> {
                    if (context == null){
                        return@observeState
                    }
                    // Stores the loaded page number on the scroll listener that asks for further
                    // pages.
                    decorator.currentPage = state.currentPage
                    adapter.setItems(state.items)
                    // An empty result shows a fixed message in the same view that is used for
                    // errors.
                    if (state.items.isEmpty()) {
                        binding.tvEmptySolnoBex.isVisible = true
                        binding.tvEmptySolnoBex.text = "У Вас пока нет неактивных заказов"
                    } else {
                        binding.tvEmptySolnoBex.isVisible = false
                    }

                }

                is OrderResult.Loading -> {

                }

                else -> {}
            }
        }
        viewModel.observeEvents(viewLifecycleOwner) { ev ->
            when (ev) {
                is ViewEvent.Toast -> {
                    showToast(ev.message)
                    // The message also goes into the empty-text view, which is visible because
                    // error paths post Loading.
                    binding.tvEmptySolnoBex.text = ev.message
                }
                else -> {}
            }
        }
    }

    private fun setupRecycler() {
        binding.rvSolnoBex.adapter = adapter
        // The scroll listener gets getMySolnoBex as its callback for loading further pages.
        decorator.attachTo(binding.rvSolnoBex, viewModel::getMySolnoBex)
        binding.swipeRefreshLayout.setOnRefreshListener { refresh(viewModel) }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.swipe_refresh_progress,
        )
        // pull-to-refresh доступен только когда список прокручен к самому началу
        binding.rvSolnoBex.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val position =
                        if (recyclerView.childCount == 0)
                            0
                        else recyclerView.getChildAt(0).top
                    // A first child with top 0, or no children at all, enables refreshing; after
                    // scrolling down 40 px its top is -40, and the gesture is disabled.
                    binding.swipeRefreshLayout.isEnabled = position >= 0
                }
            },
        )
    }
}
