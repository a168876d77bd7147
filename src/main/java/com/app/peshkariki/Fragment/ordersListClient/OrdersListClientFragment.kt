/*
 * Shows the courier the orders available near the current location and lets them take, hide,
 * report, open or navigate to each order. loadOrders checks location permission, reads coordinates
 * and asks the view model for orders. The view model's orders and availableOrders LiveData feed
 * showOrders and showResponse, while observeEvents, result and observeState drive toasts, dialogs,
 * the refresh spinner and navigation. Taking an order runs from a confirm dialog through an
 * optional fee dialog to takeOrder, whose wait dialog the result observer closes; the shared
 * `dialog` slot holds whichever of these is open. onAttach must run before onViewCreated because
 * setupAdapter and later calls read mainActivity.settings, and the broadcast receiver is created
 * in onViewCreated so that onResume can register it and onPause can unregister it.
 */
package com.app.peshkariki.Fragment.ordersListClient

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util2.Utils
import app.ui.BaseBindingFragment
import app.ui.ViewEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.CustomSwipeRefreshLayout
import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatar
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfile
import com.app.peshkariki.Fragment.navigationApp.NavigationAppChooser
import com.app.peshkariki.Model.AvailableOrderResponse
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.WithdrawalActions
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import app.util.DialogHelper
import app.util.TextFormatter
import app.ui.binding.OrdersListClientBinding
import app.ui.orderdialog.showOrderIconsDialog
import app.ui.extensions.isIntentResolvable
import app.ui.extensions.showToast
import app.viewmodel3.ViewModelFactory2
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ordertake.OrderTakeEvent
import ordertake.FenteNorDialog
import app.orders.LocationHelper
import app.orders.OrderActionListener
import app.orders.SwipeActionCallback
import app.repository.RepositoryRetrofit
import search.SearchViewModel
import orderlist.viewmodel.OrdersListClientViewModel

class OrdersListClientFragment : BaseBindingFragment<OrdersListClientBinding>() {

    /**
     * Filled by appComponent.inject in onViewCreated and used right after it to build the view
     * model, so the injection must come first.
     */
    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var repository: RepositoryRetrofit

    /**
     * Inflates with attachToParent false; the fragment machinery adds the returned root view to
     * the container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrdersListClientBinding = OrdersListClientBinding.inflate(inflater, container, false)

    companion object

    /**
     * Child failures under a SupervisorJob do not cancel sibling coroutines; onDestroy cancels the
     * whole scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private lateinit var sharedPreferenceManager: SharedPreferences
    /**
     * Counts FenteNor state events for this fragment instance; only the first one opens the
     * dialog.
     */
    private var fenteNorCount: Int = 0
    /**
     * Assigned in onViewCreated; every observer and listener set up there reads it, so nothing may
     * touch it earlier.
     */
    lateinit var viewModel: OrdersListClientViewModel
    /**
     * Set only in onAttach, and only when the host is MainActivity; with any other host, the first
     * read of settings, settingsDao or registerReceiver throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Replaced by setupAdapter on every PremiumInfoEvent, so swipe positions and submitted lists
     * always refer to the current instance.
     */
    private lateinit var adapterOrder: OrderListAdapter
    /**
     * Scoped to the activity, so other screens can hand this one a pending order id and receive
     * the list title.
     */
    private val sharedViewModel by activityViewModels<SearchViewModel>()
    /**
     * Single slot for the latest confirm, fee or wait dialog; each new one dismisses the previous,
     * and the take-order result observer closes whatever is here.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Created once in onViewCreated, registered in onResume and unregistered in onPause.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory).get(OrdersListClientViewModel::class.java)

        // Must run before observeViewModel, because the orders observer submits lists to
        // adapterOrder.
        setupAdapter()

        // Closing the info block stores the current time as a string in the settings and persists
        // it; showResponse keeps the block hidden for two hours after that time.
        binding.ivInfo.setOnClickListener {
            binding.infoBlock.visibility = View.GONE
            val infoTime = System.currentTimeMillis()
            mainActivity.settings.infoTime = infoTime.toString()
            mainActivity.settingsDao.insert(mainActivity.settings)
        }

        viewModel.resetSettings()
        // Tapping the hidden-orders block, shown when the response carries an orderStat message,
        // asks the view model to bring hidden orders back.
        binding.clEmptyOrders.setOnClickListener {
            viewModel.resetHiddenOrders()
        }

        // The same preferences hold the "map" key that navigateToOrder reads.
        sharedPreferenceManager = PreferenceManager.getDefaultSharedPreferences(requireActivity().application)

        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_progress)
        //обновление страницы вниз
        binding.swipeRefresh.setOnChildScrollUpListener(object : CustomSwipeRefreshLayout.OnChildScrollUpListener {
            // The list counts as scrolled when its first child's top is above the edge, e.g. top
            // -40 returns true and the pull goes to the list; an empty list gives 0 < 0, false, so
            // pull-to-refresh stays available.
            override fun canChildScrollUp(): Boolean = binding.rv.run { if (childCount == 0) 0 else getChildAt(0).top } < 0
        })
        binding.swipeRefresh.setOnRefreshListener {
            loadOrders()
        }

        // Observers need the view lifecycle owner, so they are attached here rather than in
        // onCreate.
        observeViewModel()
        // Must run before onResume, which registers broadcastReceiver and would otherwise pass
        // null.
        createBroadcastReceiver()
        // Opens the shared map screen in available-orders mode (myOrder 0, availableOrder 1), as
        // opposed to the single-order mode of openOrder.
        binding.fabMap.setOnClickListener {
            val action = RootFragmentDirections.toMapNewTwoFragment(
                title = "Доступные заказы",
                myOrder = 0,
                availableOrder = 1
            )
            // A navigation failure, such as an action not valid from the current destination, is
            // logged instead of crashing.
            try {
                requireActivity().findNavController(R.id.root_container).navigate(action)
            } catch (e1: Exception) {
                ErrorLogger.logError(e1)
            }
        }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down (dy > 0) hides the map button; scrolling up, or a zero dy, shows
                // it again.
                if (dy > 0) binding.fabMap.hide() else binding.fabMap.show()

            }
        })

        // An order id left by another screen is taken at once, then cleared to an empty string so
        // a later view creation does not take it again.
        if (sharedViewModel.pendingOrderId().isNotEmpty()) {
            takeOrderWithChecks(sharedViewModel.pendingOrderId())
            sharedViewModel.setPendingOrderId("")
        }

        binding.imageViewFilter.setOnClickListener {
            val action = RootFragmentDirections.toOrderFilterFragment()
            try {
                requireActivity().findNavController(R.id.root_container).navigate(action)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) mainActivity = context
    }

    override fun onDestroy() {
        // The scope follows the fragment, not its view, so it is cancelled only in onDestroy.
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Pairs with the registration in onResume; the !! relies on createBroadcastReceiver having
        // run in onViewCreated.
        mainActivity.unregisterReceiver(broadcastReceiver!!)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the list is fresh after returning from details, filters or
        // settings.
        loadOrders()

        //добавляем слушатель броадкаста
        val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")
        // From Android 13 (TIRAMISU) a context-registered receiver must state whether it is
        // exported; RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainActivity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mainActivity.registerReceiver(broadcastReceiver, filter)
        }

        // разбираем данные интента, с которым открыта активность
        requireActivity().intent?.extras?.let { bundle ->
            val oid = bundle.getString("oid") //номер открываемого заказа
            val type = bundle.getString("type")
            val allowDisplayDetailsSetting = bundle.getString("allowDisplayDetailsSetting") // показывать детали заказа
            // Only a launch intent of type "1" that carries an oid is handled here; other extras
            // are left in the intent.
            if (type == "1" && oid != null) {

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // The block runs on Main and ends with the view, because it touches views and
                    // requireActivity().
                    if (!isActive) {
                        ErrorLogger.log("launch OrdersListClient")
                        return@launch
                    }
                    //чтобы дождаться списка загруженных заказов и не проводить действия до его загрузки
                    while (true) {
                        if (viewModel.currentState == OrderListEvent.LoadingFinished) break
                        delay(250)
                    }
                    // The setting arrives as a string, so only the exact text "true" opens the
                    // details screen.
                    if (allowDisplayDetailsSetting == "true") {
                        // Replacing the activity intent with an empty one stops the same extras
                        // from being handled again on the next onResume.
                        requireActivity().intent = Intent()
                        openOrderDetails(oid)
                    } else {
                        //находим позицию заказа и прокручиваем до этого заказа
                        val position = viewModel.selectOrder(oid.toInt())
                        if (position != null) {
                            // Aims one row past the selected order so that order scrolls fully
                            // into view; e.g. position 4 of 10 scrolls to 5, but position 9 of 10
                            // gives nextPosition 10 == itemCount, which is out of range, so it
                            // scrolls to 9.
                            val nextPosition = position + 1
                            if (nextPosition != adapterOrder.itemCount) {
                                binding.rv.smoothScrollToPosition(nextPosition)
                            } else {
                                binding.rv.smoothScrollToPosition(position)
                            }
                        }
                        requireActivity().intent = Intent()
                    }
                }
            }
        }
    }

    /**
     * Запрашивает список заказов по текущим координатам, если есть доступ к местоположению
     */
    private fun loadOrders() {
        // Starts the spinner and hides the list and both empty-state views; showOrders and
        // showResponse make the right ones visible again when data arrives.
        binding.swipeRefresh.isRefreshing = true
        binding.rv.visibility = View.GONE
        binding.clEmptyOrders.visibility = View.GONE
        binding.emptyListPlaceholder.visibility = View.GONE
        // Orders are requested only when fine-location permission is granted; otherwise the
        // no-permission block is shown and the spinner stopped.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.noCoordinates.visibility = View.GONE
            binding.btnNoLocationPermission.visibility = View.GONE
            val coordinates = LocationHelper.getCoordinates(mainActivity)
            // When both coordinates come back empty, the user gets a GPS toast and the stored
            // settings coordinates are left unchanged, but the request is still sent with the
            // empty strings.
            if (coordinates.first.isEmpty() && coordinates.second.isEmpty()) {
                Toast
                    .makeText(requireContext(), "Включите GPS, чтобы видеть заказы поблизости", Toast.LENGTH_LONG)
                    .show()
            } else {
                mainActivity.settings.latitude = coordinates.first
                mainActivity.settings.longitude = coordinates.second
            }
            viewModel.getAvailableOrders(coordinates.first, coordinates.second)
        } else {
            binding.emptyListPlaceholder.visibility = View.GONE
            showNoLocationPermission()
        }
    }

    private fun showNoLocationPermission() {
        binding.noCoordinates.visibility = View.VISIBLE
        binding.btnNoLocationPermission.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        // The button leads to the app's system settings page, where the location permission can be
        // granted.
        binding.btnNoLocationPermission.setOnClickListener {
            openAppSettings()
        }

    }

    /**
     * Asks the courier to confirm; on confirm the same earnings text is passed on as the comment
     * argument of takeOrderWithChecks.
     */
    private fun showTakeOrderDialog(text: String, orderId: String, actions: WithdrawalActions?) {
        // With no attached context no dialog is shown and nothing is taken.
        context?.let {
            dialog = DialogBuilder(it, this)
                .show {
                    title(text = getString(R.string.confirm_receipt_order))
                    message(text = text)
                    negativeButton(text = getString(R.string.cancel)) {
                        dismiss()
                    }
                    positiveButton(text = getString(R.string.confirm)) {
                        dismiss()
                        takeOrderWithChecks(orderId, text, actions)
                    }
                }
        }
    }

    /**
     * Entry point for taking an order, used both by the confirm dialog and by the pending id from
     * sharedViewModel. With withdrawal-fee actions it first asks: Yes takes the order with the
     * fee, No takes it without, and Cancel does nothing. A null actions or a false flag goes
     * straight to takeOrder.
     */
    fun takeOrderWithChecks(orderId: String, comment: String = "", actions: WithdrawalActions? = null) {
        dialog?.dismiss()
        if (actions?.hasWithdrawalsForFee == true) {
            showWithdrawalFeeDialog(
                actions.message ?: "",
                onPositive = {
                    takeOrder(orderId, comment, true)
                },
                onNegative = {
                    takeOrder(orderId, comment)
                }

            )
        } else {
            takeOrder(orderId, comment)
        }
    }

    private fun hideOrder(position: Int) {
        // Hiding is allowed only when premiumState is 1; otherwise the premium offer screen opens.
        if (mainActivity.settings.premiumState == 1) {
            // position comes from the swipe callback and indexes the adapter's current list, the
            // last one submitted.
            viewModel.hideOrder(adapterOrder.currentList[position])
        } else {
            val action = RootFragmentDirections.toPlugPremium()
            // launchWhenStarted holds the navigation until the fragment is at least STARTED.
            lifecycleScope.launchWhenStarted {
                requireActivity().findNavController(R.id.root_container).navigate(action)
            }
        }
    }

    private fun setupAdapter() {
        // The commission flag is read once when the adapter is built, which is why a
        // PremiumInfoEvent rebuilds the adapter.
        val orderHideComission = mainActivity.settings.orderHideComission
        val orderActionListener = object : OrderActionListener {

            override fun onTakeClick(order: OrderX) {
                // Only a courier with verified == 1 sees the take dialog; otherwise the view model
                // starts the online check, which can lead to a ShowDialogCheckOnline state, and a
                // toast explains the failure.
                if (mainActivity.settings.verified == 1) {
                    showTakeOrderDialog(earningsText(order), order.id.toString(), order.withdrawalActions)
                } else {
                    viewModel.loadCheckOnline()
                    showToast(getString(R.string.failed_verification))
                }
            }

            override fun onOrderClick(order: OrderX) {
                // allowDisplayDetails comes from the last server response; when it is true the
                // details screen opens, otherwise (false or no response yet) the order opens on
                // the map.
                if (viewModel.availableOrders.value?.settings?.allowDisplayDetails == true) {
                    openOrderDetails(order.id.toString())
                } else {
                    openOrder(order.id)
                }
            }

            override fun onNavigateClick(order: OrderX) {
                navigateToOrder(order)
            }

            override fun onActionClick(order: OrderX) {
                viewModel.toggleOrderOpen(order)
            }

            override fun onIconsClick(order: OrderX) {
                showOrderIconsDialog(
                    mainActivity,
                    requireContext(),
                    order,
                )
            }
        }

        adapterOrder = OrderListAdapter(orderHideComission, orderActionListener)
        binding.rv.apply {
            adapter = adapterOrder
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
        // The callback reports each row's two swipe actions back here through showOrderActions and
        // hideOrderAt, and locks pull-to-refresh while a row is held.
        val swipeCallback = createSwipeCallback()
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.rv)
    }

    private fun observeViewModel() {
        // Null lists are skipped; each non-null list, including an empty one, goes through
        // showOrders.
        viewModel.orders.observe(viewLifecycleOwner) {
            it?.let {
                showOrders(it)
            }
        }
        // A Success event shows its message and reloads, so the list reflects the server change.
        viewModel.observeEvents(viewLifecycleOwner) {
            when (it) {
                is ViewEvent.Message -> showToast(it.message)
                is ViewEvent.Success -> {
                    showToast(it.message)
                    loadOrders()
                }
                is ViewEvent.Error, is ViewEvent.ShowError, is ViewEvent.ShowWarning -> mainActivity.showErrorDialog(it.message)
                is ViewEvent.ShowSnackbar -> showToast(it.message)
                else -> Unit
            }
        }
        viewModel.availableOrders.observe(viewLifecycleOwner) {
            it?.let {
                showResponse(it)
            }
        }
        // Every state except Idle, Loading included, dismisses the dialog in the slot, normally
        // the wait dialog opened by takeOrder.
        viewModel.result.observe(viewLifecycleOwner) { state ->
            if (state != OrderTakeEvent.Idle) dialog?.dismiss()
            when (state) {
                is OrderTakeEvent.Idle, OrderTakeEvent.Loading -> Unit
                is OrderTakeEvent.Unauthorized -> {
                    showToast(getString(R.string.you_are_not_authorize))
                    // An unauthorized response logs the user out through Utils.
                    Utils.logoutUser(requireActivity())
                }
                is OrderTakeEvent.ShowBankCardRequiredDialog -> {
                    DialogBuilder(requireContext(), this).show {
                        message(text = state.message)
                    }
                }
                is OrderTakeEvent.ShowAutoRefillErrorDialog -> showRefillDialog(state.message)
                is OrderTakeEvent.ShowRefillDialog -> showRefillDialog(state.message)
                is OrderTakeEvent.ShowErrorDialog -> {
                    DialogBuilder(requireContext(), this).show {
                        message(text = state.message)
                    }
                }

                is OrderTakeEvent.ShowOrderDetailsFragment -> {
                    // After a successful take the courier moves to that order's details screen.
                    val action = RootFragmentDirections.toCourierOrderDetailsFragment(state.orderId)
                    requireActivity().findNavController(R.id.root_container).navigate(action)
                }
            }
        }
        // Most branches set the state back to Idle after handling it, so the stored state stops
        // holding an event that has already been acted on.
        viewModel.observeState(viewLifecycleOwner) {
            when (it) {
                is OrderListEvent.Loading -> {
                    // Loading is replaced by Idle at once; the polling loop in onResume waits for
                    // LoadingFinished, not for Loading.
                    binding.swipeRefresh.isRefreshing = true
                    viewModel.setState(OrderListEvent.Idle)
                }
                is OrderListEvent.LoadingFinished -> binding.swipeRefresh.isRefreshing = false
                is OrderListEvent.PremiumInfoEvent -> {
                    // The premium flag and commission setting come from the event, e.g. comission
                    // 1 sets orderHideComission true. The adapter is then rebuilt to read the new
                    // flag, and the current orders are resubmitted because the new adapter starts
                    // empty.
                    mainActivity.settings.premiumState = it.premiumInfo.isActive
                    mainActivity.settings.orderHideComission = it.comission == 1
                    setupAdapter()
                    adapterOrder.submitList(viewModel.orders.value)
                }
                is OrderListEvent.FenteNor -> {
                    // The count is never reset, so the photo-control dialog can appear only on the
                    // first FenteNor event for this fragment instance.
                    fenteNorCount++
                    if (fenteNorCount < 2) {
                        dialog?.dismiss()
                        FenteNorDialog.showFenteNorDialog(this@OrdersListClientFragment)
                        viewModel.setState(OrderListEvent.Idle)
                    }
                }
                is OrderListEvent.ShowDialogEvent -> {
                    dialog?.dismiss()
                    // Without a context the dialog is skipped, but the state is still reset to
                    // Idle.
                    context?.let { context ->
                        val text = it.message
                        DialogBuilder(context, this)
                            .show {
                                message(text = text)
                            }
                    }
                    viewModel.setState(OrderListEvent.Idle)
                }
                is OrderListEvent.ShowDialogCheckOnline -> {
                    dialog?.dismiss()
                    val event = it
                    DialogBuilder(requireContext(), this).show {
                        title(text = event.title)
                        message(text = event.message)
                        // The check-online screen carried by the event opens from the dialog.
                        positiveButton(R.string.next) { viewModel.postState(OrderListEvent.LoadFragment(event.fragment)) }
                    }
                    viewModel.postState(OrderListEvent.Idle)
                }
                is OrderListEvent.LoadFragment -> {
                    dialog?.dismiss()
                    // Only OnlineProfile and OnlineAvatar map to screens; any other value makes
                    // error() throw IllegalStateException, which the try below does not catch.
                    val destination = when (it.fragment) {
                        is OnlineProfile -> RootFragmentDirections.toCheckOnlineProfileFragment()
                        is OnlineAvatar -> RootFragmentDirections.toCheckOnlineAvatarFragment()
                        else -> error("Wrong action specified: $it")
                    }
                    try {
                        requireActivity().findNavController(R.id.root_container).navigate(destination)
                    } catch (e: Exception) {
                        ErrorLogger.logError(e)
                    }
                    viewModel.setState(OrderListEvent.Idle)
                }
                is OrderListEvent.Refresh -> {
                    loadOrders()
                }
                else -> Unit
            }
        }
    }

    /**
     * Открывает системные настройки приложения
     */
    private fun openAppSettings() {
        // Opens the system settings page for this app's package, where the user can grant location
        // access.
        startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.app.peshkariki")))
    }

    /**
     * Labels and icons for the two swipe actions are resolved here from resources, and the lambdas
     * route the swiped position back to this fragment.
     */
    private fun createSwipeCallback(): SwipeActionCallback<OrderListAdapter.OrderViewHolder> {
        return SwipeActionCallback(
            binding.root.context,
            adapterOrder,
            getString(R.string.error),
            getString(R.string.hide),
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_attention),
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_remove_white),
            { position -> showOrderActions(position) },
            { position -> hideOrderAt(position) },
            { isSelected -> setSwipeRefreshLocked(isSelected) }
        )
    }

    //блокировка SwipeRefreshLayout при свайпе
    fun setSwipeRefreshLocked(it: Boolean) {
        // Disabling the refresh layout while a row is being swiped stops the vertical refresh
        // gesture from taking over the swipe.
        binding.swipeRefresh.isEnabled = !it
    }

    private fun setListTitle(title: String) {
        // The title goes through the activity-scoped view model, so the screen that shows it gets
        // it there.
        sharedViewModel.setTitle(title)
    }

    private fun showOrders(it: List<OrderX>) {
        if (it.isEmpty()) {
            binding.rv.visibility = View.GONE
            // An empty list with no server message and no response yet triggers a reload; once a
            // response has arrived, the placeholder is shown instead, even with a blank message.
            if (binding.tvEmpty.text.isNullOrBlank() && viewModel.availableOrders.value == null) {
                loadOrders()
            } else {
                binding.emptyListPlaceholder.visibility = View.VISIBLE
            }
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.emptyListPlaceholder.visibility = View.GONE
        }
        // Submitted even when empty, so the adapter drops rows left from the previous list.
        adapterOrder.submitList(it)
    }

    /**
     * Cancel only closes the dialog, so the order is not taken; the dialog is kept in the slot so
     * takeOrder can dismiss it.
     */
    private fun showWithdrawalFeeDialog(msg: String, onPositive: () -> Unit, onNegative: () -> Unit) {

        dialog?.dismiss()
        dialog = DialogBuilder(requireContext(), this)
            .show {
                title(text = getString(R.string.confirm_receipt_order))
                message(text = msg)
                negativeButton(text = getString(R.string.no)) {
                    dismiss()
                    onNegative.invoke()
                }
                positiveButton(text = getString(R.string.yes)) {
                    dismiss()
                    onPositive.invoke()
                }
                neutralButton(text = getString(R.string.cancel)) {
                    dismiss()
                }
            }
    }

    fun showOrderActions(position: Int) {
        // Rebinding the swiped row makes it come back into place instead of staying swiped
        // off-screen.
        showOrderActionsDialog(adapterOrder.currentList[position])
        adapterOrder.notifyItemChanged(position)
    }

    fun hideOrderAt(position: Int) {
        // The row is rebound right away; if the view model hides the order, the list change
        // arrives later through the orders observer.
        hideOrder(position)
        adapterOrder.notifyItemChanged(position)
    }

    private fun showOrderActionsDialog(order: OrderX) {
        context?.let {
            DialogBuilder(it, this)
                .show {
                    message(text = earningsText(order))
                    // The report button passes the order and this fragment to a ReplyDialog.
                    positiveButton(text = "Сообщить об ошибке") { DialogBuilder(requireContext(), this@OrdersListClientFragment).create(ReplyDialog(order, this@OrdersListClientFragment)) }
                }
        }
    }

    /**
     * Builds three lines: gross, commission and net. Commission is courierEarnings minus
     * courierClearEarnings, e.g. 500 and 450 give 500, 50 and 450, each followed by the currency
     * label for the payment type.
     */
    private fun earningsText(order: OrderX): String {
        val str = StringBuilder()
            .append(getString(R.string.payment)).append(" ")
            .append(order.courierEarnings).append(" ")
            .append(currencyLabel(order.paymentType)).append("\n")
            .append(getString(R.string.comission)).append(" ")
            .append(order.courierEarnings - order.courierClearEarnings).append(" ")
            .append(currencyLabel(order.paymentType)).append("\n")
            .append(getString(R.string.clean)).append(" ")
            .append(order.courierClearEarnings).append(" ")
            .append(currencyLabel(order.paymentType)).toString()
        return str
    }

    private fun currencyLabel(paymentType: String?): String {
        var str = "руб."
        // Only the payment type "bonus" gets the bonus label; any other value, null included, gets
        // the rouble label.
        if (paymentType == "bonus") {
            str = "бон."
        }
        return str
    }

    /**
     * Shows an error with a refill button that opens the balance screen; navigation failures are
     * logged.
     */
    private fun showRefillDialog(message: String) {
        DialogHelper.createDialog(
            requireContext(),
            getString(R.string.error),
            message,
            getString(R.string.refill_label)
        ) {
            val action = RootFragmentDirections.toBalanceFragment()
            try {
                requireActivity().findNavController(R.id.root_container).navigate(action)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    // The add-card button of ActionRequiredDialog: cards are added on the balance screen.
    fun navigateToFragment(orderId: String) = requireActivity().findNavController(R.id.root_container).navigate(RootFragmentDirections.toBalanceFragment())

    private fun openOrderScreen(orderId: String) {
        try {
            val action = RootFragmentDirections.toCourierOrderDetailsFragment(orderId)
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    private fun openOrder(orderId: Int) {
        // Opens the same map screen as the map button, but for a single order with both mode flags
        // 0 and a title holding the order number.
        val action = RootFragmentDirections.toMapNewTwoFragment(orderId.toString(), "Заказ №$orderId", 0, 0)
        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    private fun openOrderDetails(orderId: String) {
        // Used when the server allows showing details, and for notification launches with
        // allowDisplayDetailsSetting "true".
        val action = RootFragmentDirections.toDetailsOrder(orderId)
        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    private fun openRouteMap(order: OrderX) {
        // The order's points, in their list order, are serialized by Gson into a JSON array and
        // passed as a navigation argument.
        val coordinates = order.dots.map { LatLng(it.coordinates.lat, it.coordinates.lng) }
        val json = Gson().toJson(coordinates)
        val action = RootFragmentDirections.toNavigationAppFragment(json)
        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    // строим маршрут в выбранном в настройках приложении, иначе открываем встроенную карту
    private fun navigateToOrder(order: OrderX) {
        val list = ArrayList<LatLng>()
        for (dot in order.dots) {
            list.add(LatLng(dot.coordinates.lat, dot.coordinates.lng))
        }
        // Values 0, 1 and 2 pick the chosen navigation app; -1, meaning never set, opens the
        // in-app route screen. Any other value opens a generic geo intent and leaves app null, so
        // the chooser is skipped.
        val mapApp = sharedPreferenceManager.getInt("map", -1)
        if (mapApp != -1) {
            val app = when (mapApp) {
                0 -> NavigationAppChooser.MapType.GoogleMapType
                1 -> NavigationAppChooser.MapType.YandexMapType
                2 -> NavigationAppChooser.MapType.TwoGisMapType
                else -> {
                    openGeoIntent(list)
                    null
                }
            }
            // If the chosen app cannot build the route (navigate returns false), the in-app route
            // screen opens instead.
            if (app != null && !NavigationAppChooser().navigate(app, list)) {
                openRouteMap(order)
            }
        } else {
            openRouteMap(order)
        }
    }

    private fun openGeoIntent(list: List<LatLng>) {
        // Only the first point is used; the "geo:0,0?q=lat,lng" form places a marker there, e.g.
        // 55.75 and 37.61 give "geo:0,0?q=55.75,37.61". An order with no points throws
        // IndexOutOfBoundsException.
        val uri = Uri.parse("geo:0,0?q=" + list[0].latitude + "," + list[0].longitude)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Checking that some activity can resolve the intent avoids ActivityNotFoundException from
        // startActivity.
        if (requireContext().isIntentResolvable(intent)) {
            startActivity(intent)
        } else {
            showToast(getString(R.string.not_aplications_can_open_coordinates_map))
        }
    }

    /**
     * Replaces any open dialog with a non-cancelable wait dialog bound to the fragment's
     * lifecycle, then sends the request; the result observer dismisses the wait dialog once a
     * non-Idle state arrives.
     */
    private fun takeOrder(orderId: String, comment: String, withFee: Boolean = false) {
        dialog?.dismiss()

        // With no context the slot becomes null, but the request is still sent.
        dialog = context?.let {
            DialogBuilder(it, this)
                .show {
                    title(text = getString(R.string.wait))
                    message(text = getString(R.string.wait_getting_information))
                    cancelable(false)
                    lifecycleOwner(this@OrdersListClientFragment)
                }
        }

        viewModel.takeOrder(orderId, comment, withFee)
    }

    private fun showResponse(it: AvailableOrderResponse) {
        // The info block is shown only when the response has a message and the user has not closed
        // it within the last two hours (7200000 ms). For example, closing it one hour ago keeps it
        // hidden, while three hours ago, or never (empty infoTime), shows it.
        if (it.info?.message.isNullOrEmpty()) {
            binding.infoBlock.visibility = View.GONE
        } else if (mainActivity.settings.infoTime != "" && mainActivity.settings.infoTime.toLong() >= (System.currentTimeMillis() - 7200000/*2 часа*/)) {
            binding.infoBlock.visibility = View.GONE
        } else {
            binding.infoBlock.visibility = View.GONE
            if (it.info?.message != null) {
                binding.infoBlock.visibility = View.VISIBLE
                binding.tvInfo.text = TextFormatter.toSpanned(it.info!!.message ?: "")
                // LinkMovementMethod makes links in the formatted message clickable.
                binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // showOrders reads this text to decide between reloading and showing the empty
        // placeholder.
        binding.tvEmpty.text = it.message
        // Server codes 1 to 5 choose the action of the empty-list button; a null or unknown code
        // hides the button.
        when (it.buttonInfo?.codeButton) {
            1 -> actionButton(it) { view -> onButtonCode1Click(view) }
            2 -> actionButton(it) { view -> onButtonCode2Click(view) }
            3 -> actionButton(it) { view -> onButtonCode3Click(view) }
            4 -> actionButton(it) { view -> onButtonCode4Click(view) }
            5 -> actionButton(it) { view -> onButtonCode5Click(view) }
            else -> binding.btnEmptyListAction.visibility = View.GONE
        }

        // Once the server disables hiding, the close icon is hidden, and nothing in this class
        // shows it again.
        if (it.info?.disableHide == true) {
            binding.ivInfo.visibility = View.GONE
        }

        it.orderStat?.let {
            // Counts appear only when some, but not all, orders are hidden, e.g. hidden 3 of all
            // 10 gives "Список (7/10)"; hidden 0, or hidden equal to all, gives the plain title. A
            // null orderStat leaves the title unchanged.
            if (it.hidden > 0 && it.hidden < it.all) {
                val count = it.all - it.hidden
                setListTitle("Список ($count/${it.all})")
            } else {
                setListTitle("Список")
            }
        }

        if (it.orderStat?.message.isNullOrEmpty()) {
            binding.clEmptyOrders.visibility = View.GONE
        } else {
            // The hidden-orders block replaces the empty placeholder; tapping it resets hidden
            // orders.
            binding.clEmptyOrders.visibility = View.VISIBLE
            binding.tvInformation.text = it.orderStat!!.message
            binding.emptyListPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Each call sets the button label and replaces its previous click listener, so only the latest
     * response's action fires.
     */
    private fun actionButton(availableOrderResponse: AvailableOrderResponse, callback: (View) -> Unit) {
        binding.btnEmptyListAction.text = availableOrderResponse.buttonInfo?.nameButton
        binding.btnEmptyListAction.visibility = View.VISIBLE
        binding.btnEmptyListAction.setOnClickListener(callback)
    }

    private fun onButtonCode1Click(view: View) {
        // Code 1 asks the view model to reset the order filter.
        viewModel.resetFilter()
    }

    private fun onButtonCode2Click(view: View) {
        // Code 2 returns to the root screen with argument 3.
        val action = RootFragmentDirections.toRootFragment(3)

        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    private fun onButtonCode3Click(view: View) {
        // Code 3 opens profile editing.
        val action = RootFragmentDirections.toProfileEditingFragment()

        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    private fun onButtonCode4Click(view: View) {
        // Code 4 opens the message ticket screen.
        val action = RootFragmentDirections.toMessageTicketFragment()

        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    private fun onButtonCode5Click(view: View) {
        // Code 5 returns to the root screen with argument 1.
        val action = RootFragmentDirections.toRootFragment(1)

        try {
            requireActivity().findNavController(R.id.root_container).navigate(action)
        } catch (e1: Exception) {
            ErrorLogger.logError(e1)
        }
    }

    private fun createBroadcastReceiver() {
        // The guard keeps one receiver instance, so onPause unregisters the same object that
        // onResume registered.
        if (broadcastReceiver != null) return

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without a type is ignored.
                val type = intent.extras!!.getString("type") ?: return
                val tag = intent.getStringExtra("tid")
                val oid = intent.extras!!.getString("oid")
                val message = intent.extras!!.getString("message")
                val title = intent.extras!!.getString("title")

                // Type "2" removes the order with the given id from the list; the id must parse as
                // an integer.
                if (type == "2" && !oid.isNullOrEmpty()) {
                    viewModel.removeOrder(oid.toInt())
                }

                // Type "4" shows the broadcast's title and message in a dialog, but only when no
                // tid is present.
                if (type == "4" && tag.isNullOrEmpty()) {
                    DialogBuilder(requireContext(), this@OrdersListClientFragment)
                        .show {
                            title(text = title)
                            message(text = message)
                        }
                }

                if (type == "1") {
                    // Type "1" marks the order, when an id is present, and then reloads the list.
                    oid?.let { viewModel.selectOrder(Integer.parseInt(it)) }
                    loadOrders()
                }
            }

        }
    }

}
