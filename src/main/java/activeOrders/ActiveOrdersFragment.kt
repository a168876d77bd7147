/*
 * Shows the orders in which the current user is the recipient, reloading them on resume and on
 * swipe-to-refresh. onViewCreated injects the factory, gets the view model, sets up the swipe
 * layout and then observes the view model's ListState, so each state decides what the list, the
 * message text and the refresh spinner show. On Success a new OrderListAdapter is built whose
 * click handler fixes up the courier phone, turns the order into Gson JSON and navigates to the
 * order details screen. onResume relies on viewModel, which onViewCreated assigns first in the
 * fragment lifecycle.
 */
package activeOrders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.order.callbacks.OrderSelectionListener
import app.orders2.OrderListAdapter
import app.ui.extensions.showToast
import app.ui.BindingFragment
import com.app.peshkariki.CustomSwipeRefreshLayout
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.MyActiveOrderClientBinding
import app.logging.ErrorLogger
import state.ListState
import app.orderstate.LoadingFlags
import app.viewmodel3.ViewModelFactory2
import javax.inject.Inject

class ActiveOrdersFragment : BindingFragment<MyActiveOrderClientBinding>(MyActiveOrderClientBinding::inflate) {

    /**
     * Filled by the app component's inject call in onViewCreated, which must run before
     * ViewModelProvider reads it.
     */
    @Inject
    lateinit var factory: ViewModelFactory2

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    private lateinit var viewModel: ActiveOrderViewModel

    /**
     * Starts as a placeholder with no orders and is replaced by a new adapter on every Success
     * state.
     */
    private lateinit var adapter: OrderListAdapter

    // Replaces missing icon and service lists with empty ones
    private fun withNonNullLists(order: OrderX): OrderX {
        order.icons = order.icons ?: arrayListOf()
        order.services = order.services ?: emptyList()
        return order
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment becomes visible again, for example when returning from
        // the details screen.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with (binding) {
        (activity?.application as MyApplication).appComponent.inject(this@ActiveOrdersFragment)
        // The inject call on the line above must run first, because the provider uses factory to
        // create the view model.
        viewModel = ViewModelProvider(this@ActiveOrdersFragment, factory)[ActiveOrderViewModel::class.java]
        val initialContext = context
        if (initialContext != null) {
            // Gives adapter a value with no orders and empty callbacks before the first Success
            // arrives; this one is not attached to the list, which only gets the adapter built on
            // Success.
            adapter = OrderListAdapter(null, initialContext)
            adapter.setListener(object : OrderSelectionListener {
                override fun onOrderSelected(selectedOrder: OrderX) {}

                override fun onNamesSelected(names: List<String>?) {}

            })
        }

        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh()}
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
        swipeRefreshLayout.setOnChildScrollUpListener(object : CustomSwipeRefreshLayout.OnChildScrollUpListener {
            override fun canChildScrollUp(): Boolean {
                // A negative top on the first laid-out child means the list is scrolled past its
                // top edge, so refresh is blocked; for example top -40 gives true, while an empty
                // list gives 0 and allows refresh.
                val top = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                return top < 0
            }
        })

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // views are gone.
        viewModel.getState.observe(viewLifecycleOwner) { state ->
            swipeRefreshLayout.isRefreshing = state is ListState.Loading

            // The spinner is set from the state type just above; the Loading branch then overrides
            // it with the state's own isLoading.
            when (state) {
                is ListState.Success -> {
                    // Set to true even when the received list is empty, while the Empty state sets
                    // it to false.
                    LoadingFlags.setHasOrders(true)
                    val context = getContext()
                    if (context != null) {
                        adapter =
                            OrderListAdapter(state.orders, context)

                        adapter.setListener(object : OrderSelectionListener {
                            override fun onOrderSelected(selectedOrder: OrderX) {
                                try {
                                    // Adds a leading plus when none is present, for example "123"
                                    // becomes "+123". Any plus anywhere in the number skips the
                                    // prefix. The order object is changed in place, so the
                                    // adapter's item keeps the new number.
                                    if (selectedOrder.courier.phone != null) {
                                        if (!selectedOrder.courier.phone!!.contains("+")) {
                                            selectedOrder.courier.phone =
                                                "+" + selectedOrder.courier.phone
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failure here is only logged; the code still goes on to
                                    // open the details screen.
                                    ErrorLogger.log(e)
                                }
                                // Обрезаем первую точку списка у заказчика
                                val dots = selectedOrder.dots.drop(1)
                                // withNonNullLists changes selectedOrder itself before copy runs,
                                // so the copy has non-null lists and the shorter dots list, for
                                // example [A, B, C] becomes [B, C].
                                val json = com.google.gson.Gson().toJson(withNonNullLists(selectedOrder).copy(dots = dots))
                                val directions = RootFragmentDirections.toClientOrderReceiverDetailsFragment(
                                    null,
                                    null,
                                    json,
                                    true
                                )
                                try {
                                    // Uses the nav controller of the activity's root container,
                                    // not this fragment's, and any exception from navigating is
                                    // logged instead of crashing.
                                    androidx.navigation.Navigation.findNavController(requireActivity(), R.id.root_container).navigate(directions)
                                } catch (e: Exception) {
                                    ErrorLogger.log(e)
                                }
                            }
                            override fun onNamesSelected(names: List<String>?) {}

                        })
                        // Attaches the adapter just built, so the list shows the new click
                        // handler.
                        recyclerView.adapter = adapter
                    }
                    // An empty Success list shows the same message as the Empty state.
                    if (state.orders.isEmpty()){
                        recyclerView.visibility = View.GONE
                        errorText.visibility = View.VISIBLE
                        errorText.text = "В данный момент в системе нет заказа, где вы бы являлись получателем"

                    }else{
                        recyclerView.visibility = View.VISIBLE
                        errorText.visibility = View.GONE
                    }
                    // Passes the same list that the adapter was built with.
                    adapter.setOrders(state.orders)

                }
                is ListState.Empty -> {
                    LoadingFlags.setHasOrders(false)
                    recyclerView.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    errorText.text = "В данный момент в системе нет заказа, где вы бы являлись получателем"

                }
                is ListState.Loading -> {
                    recyclerView.visibility = View.GONE
                    errorText.visibility = View.GONE
                    // Hides both the list and the message so that only the spinner shows while
                    // loading.
                    swipeRefreshLayout.isRefreshing = state.isLoading
                }
                is ListState.Error -> {
                    recyclerView.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    errorText.text = state.message
                }
                is ListState.Failure -> {
                    // Failure also shows a toast, while Error only shows the message text.
                    showToast(state.message)
                    recyclerView.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    errorText.text = state.message
                }
                else -> {}
            }
        }
    }

}
