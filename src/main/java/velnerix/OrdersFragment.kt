/*
 * Shows the user's taken orders as a list and sends taps, swipes and view-model states to dialogs
 * and other screens. onAttach stores the MainActivity, whose settings choose the adapter options,
 * the empty-state text and which details screen opens. onViewCreated injects the factory, gets the
 * view model, wires refresh, the map button, the adapter and swipe-to-archive, and then subscribes
 * to states and events. Each load goes from loadOrders (on resume or pull-to-refresh) to the view
 * model, which answers with an OrdersState that observeState turns into UI. The view model's
 * orderList is shared state that the swipe handler reads and edits by adapter position.
 */
package velnerix

import app.adapter.OrderAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.app.peshkariki.Model.OrderIconsModel
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.DialogOrderImageBinding
import app.ui.binding.MyOrderCourierBinding
import com.app.peshkariki.mainactivity.MainActivity
import app.dialog.DialogBuilder
import app.dialog.button
import app.logging.ErrorLogger
import app.ui.extensions.showToast
import app.order.callbacks.OrderSelectionListener
import app.orders.SwipeActionCallback
import app.viewmodel3.ViewModelFactory2

class OrdersFragment : BindingFragment<MyOrderCourierBinding>(MyOrderCourierBinding::inflate) {

    /**
     * Filled by appComponent.inject(this) in onViewCreated, and it must be set before the
     * ViewModelProvider call uses it.
     */
    lateinit var factory: ViewModelFactory2
    private lateinit var viewModel: CourierOrderListViewModel
    /**
     * Assigned only in onAttach when the host is a MainActivity; with any other host it stays
     * uninitialized and the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: MainActivity
    private lateinit var myOrdersAdapter: OrderAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)

        // Scoping to requireActivity() ties this instance and its orderList to the activity, so
        // they outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), factory)[CourierOrderListViewModel::class.java]


        val args = arguments
        if (args != null) {
            // Clearing arguments before navigating makes the deep link run once: when the view is
            // created again, args is null and no second navigation happens.
            arguments = null
            // A bundle without "oid" throws a NullPointerException here.
            val oid = args.getString("oid")!!
            val directions = RootFragmentDirections.toCourierOrderDetailsFragment(oid)
            try {
                // Any exception from finding the controller or navigating is logged, and the user
                // stays on this list.
                Navigation.findNavController(requireActivity(), R.id.root_container).navigate(directions)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener { loadOrders() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)

        binding.fabMap.setOnClickListener {
            val directions = RootFragmentDirections.toMapNewTwoFragment("", "Мои заказы", 1, 0)
            try {
                Navigation.findNavController(requireActivity(), R.id.root_container).navigate(directions)
                // resetState runs only if navigate returned without throwing.
                viewModel.resetState()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        // Any positive scrollY hides the map button, and a scrollY of zero or less shows it again.
        binding.recyclerView.setOnScrolledListener { _, _, scrollY ->
            if (scrollY > 0) binding.fabMap.hide() else binding.fabMap.show()
        }


        // This reads mainActivity.settings, so onAttach must already have stored the activity; a
        // premiumState of 1 is passed as true.
        myOrdersAdapter = OrderAdapter(
            mainActivity,
            mainActivity.settings.premiumState == 1,
            mainActivity.settings.orderHideComission
        )
        myOrdersAdapter.setIconsListener(object : OrderSelectionListener {
            // A null list of names is ignored, so no dialog opens.
            override fun onNamesSelected(iconNames: List<String>?) {
                iconNames?.let {
                    showFilterDialog(it)
                }
            }

            override fun onOrderSelected(order: OrderX) {
                // A settings type of exactly "1" opens the courier details screen; any other value
                // opens the client details screen.
                val directions =
                        if (mainActivity.settings.type == "1") RootFragmentDirections.toCourierOrderDetailsFragment(order.id.toString())
                        else RootFragmentDirections.toClientOrderDetailsFragment(order.id.toString())

                try {
                    Navigation.findNavController(requireActivity(), R.id.root_container).navigate(directions)
                    viewModel.resetState()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        })

        // Observers are registered with viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again on each onViewCreated.
        observeState()
        binding.recyclerView.adapter = myOrdersAdapter
        // The local-data notice starts hidden; only LoadFailed and UpdateFailed show it.
        binding.txtLocalDB.visibility = View.GONE

        // Swiping an order archives it; only finished orders may be archived
        val swipeHandler = SwipeActionCallback(
                context = binding.root.context,
                adapter = myOrdersAdapter,
                swipeLeftText = getString(R.string.order_to_archive),
                leftIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_archive),
                onLeftSwiped = { position ->
                    val order = viewModel.orderList[position]
                    if (order.status != 4 && order.status != 5) {
                        // The position indexes viewModel.orderList, which is assumed to be in the
                        // same order as the adapter. For example, an order with status 3 shows the
                        // toast, and notifyItemChanged redraws the row that the swipe moved out.
                        showToast("В архив можно отправить только завершенный заказ")
                        myOrdersAdapter.notifyItemChanged(position)
                    } else {
                        myOrdersAdapter.notifyItemRemoved(position)
                        viewModel.archiveOrder(order.id)
                        // Orders with status 4 or 5 are sent to archiveOrder and removed from the
                        // shared list; if that was the last one, the empty state replaces the
                        // list.
                        viewModel.orderList.removeAt(position)
                        if (viewModel.orderList.isEmpty()) showEmptyState()
                    }
                }
        )
        ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.recyclerView)

        observeErrors()
    }

    // The legend of the order icons; the archive tab shows it too (OrdersFragment.run { showFilterDialog(..) }).
    companion object {
    /**
     * Declared as an extension on Fragment so another screen can reuse it; the fragment must be
     * attached, since requireActivity throws otherwise.
     */
    @SuppressLint("InflateParams")
    internal fun Fragment.showFilterDialog(data: List<String>) {
        val dialogBinding: DialogOrderImageBinding = DialogOrderImageBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireActivity()).setView(dialogBinding.root)
        val alertDialog = builder.create()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val icons = OrderIconsModel()
        // Names outside the listed ones are ignored, and repeated names only set the same flag
        // again. fragile, near_courier and linked_orders are never set here, so their rows follow
        // the values OrderIconsModel has after construction.
        for (name in data) {
            when (name) {
                "self_employed" -> icons.self_employed = true
                "expired" -> icons.expired = true
                "favorite_list" -> icons.favorite_list = true
                "high_priority" -> icons.high_priority = true
                "auto" -> icons.auto = true
                "with_buyout" -> icons.with_buyout = true
                "clearing" -> icons.clearing = true
                "on_route_list" -> icons.on_route_list = true
                "finish_code" -> icons.finish_code = true
            }
        }

        // Each legend row is visible only when its flag is set; for example, "finish_code" in data
        // shows llRoket.
        dialogBinding.llRating.visibility = if (icons.high_priority) View.VISIBLE else View.GONE
        dialogBinding.llFragile.visibility = if (icons.fragile) View.VISIBLE else View.GONE
        dialogBinding.llCar.visibility = if (icons.auto) View.VISIBLE else View.GONE
        dialogBinding.llRoket.visibility = if (icons.finish_code) View.VISIBLE else View.GONE
        dialogBinding.llCard.visibility = if (icons.clearing) View.VISIBLE else View.GONE
        dialogBinding.llRoute.visibility = if (icons.on_route_list) View.VISIBLE else View.GONE
        dialogBinding.llPerson.visibility = if (icons.favorite_list) View.VISIBLE else View.GONE
        dialogBinding.llMoney.visibility = if (icons.with_buyout) View.VISIBLE else View.GONE
        dialogBinding.llFire.visibility = if (icons.expired) View.VISIBLE else View.GONE
        dialogBinding.llTalbeNex.visibility = if (icons.self_employed) View.VISIBLE else View.GONE
        dialogBinding.llNearCourier.visibility = if (icons.near_courier) View.VISIBLE else View.GONE
        dialogBinding.llLinkedOrders.visibility = if (icons.linked_orders) View.VISIBLE else View.GONE

        // The button has no effect beyond closing the dialog.
        dialogBinding.buttonSave.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }


    /**
     * This also stops the refresh spinner, so every path that ends here clears it.
     */
    private fun showEmptyState() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.textViewEmpty.visibility = View.VISIBLE
        // Only verified == 1 gets the resource text; any other value shows the check-online prompt
        // and makes its link call loadCheckOnline. Calling this again replaces the earlier
        // listener.
        if (mainActivity.settings.verified == 1) {
            binding.textViewEmpty.text = getString(R.string.displayed_taken_orders)
            binding.tvCheckOnline.visibility = View.GONE
        } else {
            binding.textViewEmpty.text = "После прохождения \"Проверки онлайн\" здесь будут отображаться взятые заказы"
            binding.tvCheckOnline.visibility = View.VISIBLE
            binding.tvCheckOnline.setOnClickListener {
                viewModel.loadCheckOnline()
            }
        }
    }

    private fun loadOrders() {
        // The spinner set here is cleared by the Loaded, LoadFailed, UpdateFailed and ShowEmpty
        // states and by the empty state.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getOrders()
    }

    override fun onResume() {
        super.onResume()
        // Orders are fetched again on every resume, including the first one after the view is
        // created.
        loadOrders()
    }

    private fun openTabScreen(step: Int?) {
        // A step of exactly 1 opens the profile step; any other value, null included, opens the
        // avatar step.
        val directions =
            if (step == 1) RootFragmentDirections.toCheckOnlineProfileFragment()
            else RootFragmentDirections.toCheckOnlineAvatarFragment()
        // Unlike the other navigation paths, resetState here runs before navigate, so it happens
        // even when navigation fails.
        viewModel.resetState()
        try {
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(directions)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrdersState.ShowInfo -> {
                    // When the fragment has no context, the observer returns early and no dialog
                    // is built.
                    DialogBuilder(context ?: return@observe, this)
                        .show {
                            title(text = getString(R.string.information))
                            message(text = viewModel.checkOnline.admin_public_comment)
                            button(text = getString(R.string.ok)) {
                                // The OK button reads step_1 from the view model's checkOnline at
                                // the moment it is pressed.
                                openTabScreen(viewModel.checkOnline.step_1)
                            }
                        }
                }

                is OrdersState.ShowError -> {
                    DialogBuilder(context ?: return@observe, this)
                        .show {
                            title(text = context.getString(R.string.error))
                            message(text = viewModel.errorMessage)
                            button(R.string.close)
                        }
                }

                is OrdersState.Loaded -> {
                    val orders = state.items()
                    // A Loaded state with no items shows the empty view instead of submitting an
                    // empty list.
                    if (orders.isEmpty()) {
                        showEmptyState()
                    } else {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.textViewEmpty.visibility = View.GONE
                        binding.tvCheckOnline.visibility = View.GONE
                        // The print option is read again from settings on each load, so a premium
                        // change appears on the next refresh.
                        myOrdersAdapter.isEnablePrint = mainActivity.settings.premiumState == 1
                        myOrdersAdapter.submitList(orders)
                    }
                }

                is OrdersState.LoadFailed -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.txtLocalDB.text = getString(R.string.failed_load_information)
                    binding.txtLocalDB.visibility = View.VISIBLE

                    // The toast appears only when isDeviceSupported() returns false; the failure
                    // notice appears either way.
                    if (!mainActivity.isDeviceSupported()) {
                        showToast(getString(R.string.no_internet_data_may_change))
                    }
                }

                is OrdersState.UpdateFailed -> {
                    if (!mainActivity.isDeviceSupported()) {
                        showToast(getString(R.string.no_internet_connection))
                    }
                    binding.txtLocalDB.text = getString(R.string.failed_update_data)
                    binding.txtLocalDB.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.recyclerView.visibility = View.VISIBLE
                    // The empty view is shown after an update failure only when no orders are
                    // loaded, so an already displayed list stays visible.
                    if (viewModel.orderList.isEmpty()) showEmptyState()
                }

                is OrdersState.ShowEmpty -> {
                    showEmptyState()
                }

                is OrdersState.OpenTab -> {
                    openTabScreen(state.step())
                }

                is OrdersState.Toast -> {
                    showToast(state.message())
                }

                is OrdersState.Idle -> {}
            }
        }
    }

    private fun observeErrors() {
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            if (event is ViewEvent.ErrorEvent) {
                // A blank message falls back to a generic toast, and any other message opens the
                // activity's error dialog.
                if (!event.message().isBlank()) {
                    mainActivity.showErrorDialog(event.message())
                } else {
                    showToast("Произошла непредвиденная ошибка")
                }
            }
            // This check is separate from the error check, so each event is matched against both
            // kinds.
            if (event is ViewEvent.UpdateRequired) {
                mainActivity.showUpdateDialog(event.message())
            }
        }
    }
}
