/*
 * Shows the client's orders in a paged list driven by OrdersViewModel, whose state LiveData is
 * mapped in observeViewModel onto the list, the empty or error text, the refresh spinner and an
 * HTML info block. Item taps go through handleButtonClick, which either navigates to the order
 * form or details screen or opens a confirmation dialog. The cancel-with-fine, finish and rating
 * requests run on a fragment-owned IO scope and return through whenStarted to dismiss dialogs,
 * show results and reload orders. onViewCreated injects dependencies and builds the view model, so
 * every handler that touches viewModel relies on it having run first.
 */
package com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import androidx.navigation.Navigation
import app.adapters.createOrderDelegate
import app.dialog.DialogBuilder
import app.list.DelegatingDiffAdapter
import app.list.PageScrollListener
import app.orderstate.ListState
import app.ui.BindingFragment
import app.ui.extensions.showToast
import app.logging.ErrorLogger
import app.orders2.OrdersViewModel
import app.orders2.StateHolder
import app.viewmodel3.ViewModelFactory2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.MyOrderClientBinding
import com.app.peshkariki.mainactivity.MainActivity
import app.order.items.OrderButtonAction
import app.order.items.OrderListItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyOrdersClientFragment : BindingFragment<MyOrderClientBinding>(MyOrderClientBinding::inflate) {

    /**
     * Assigned in onViewCreated; any use before that throws because the property is lateinit.
     */
    private lateinit var viewModel: OrdersViewModel
    @Inject
    lateinit var factory: ViewModelFactory2

    /**
     * Its state is set to true whenever the first page of orders contains at least one order
     * counted as active by updateActiveOrdersIndicator.
     */
    @Inject
    lateinit var activeOrdersIndicatorHolder: StateHolder

    /**
     * Casts the current context each time it is read, so it throws if the fragment is detached or
     * hosted by another activity.
     */
    private val mainActivity get() = context as MainActivity
    /**
     * Parent of every request coroutine; onDestroyView cancels only its children, so the job stays
     * active and a recreated view can launch new requests.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Built with the fragment rather than the view, so it survives view recreation; item buttons
     * call handleButtonClick and item taps call goToOrderDetails.
     */
    private val ordersAdapter = DelegatingDiffAdapter(
        createOrderDelegate(
            ::handleButtonClick,
            ::goToOrderDetails
        )
    )

    /**
     * Holds the current page number, which SetOrderNew updates before the listener asks for the
     * next page.
     */
    private val ordersHelper = PageScrollListener()

    /**
     * Any exception from finding the controller or navigating is logged and swallowed, so the user
     * stays on this screen.
     */
    private fun showNewOrderScreen() {
        val navDirections = RootFragmentDirections.toClientOrderFormFragment(
            mainActivity.settings.token,
            mainActivity.settings.apiUrl
        )
        try {
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(navDirections)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    private fun goToOrderDetails(text: String) {
        // The item's text is passed unchanged as the details screen argument.
        val navDirections = RootFragmentDirections.toClientOrderDetailsFragment(text)
        try {
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(navDirections)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }
    /**
     * Actions not listed fall to the else branch and do nothing.
     */
    private fun handleButtonClick(action: OrderButtonAction, orderId: String) {
        when (action) {
            OrderButtonAction.EDIT -> showEditOrderScreen(orderId)
            OrderButtonAction.COURIER_NOT_ARRIVED -> showCancelOrderDialog(orderId)
            OrderButtonAction.FINISH -> showFinishOrderDialog(orderId)
            OrderButtonAction.REPEAT -> showRepeatOrderScreen(orderId)
            OrderButtonAction.NEW_ORDER -> showNewOrderScreen()
            OrderButtonAction.COURIER_ARRIVED -> showTakeAwayDialog(orderId)
            else -> Unit
        }
    }

    private fun showRepeatOrderScreen(orderId: String) {
        // Same form destination as edit and new order; passing true with the order id marks it as
        // a repeat, while edit passes false.
        val navDirections = RootFragmentDirections.toClientOrderFormFragment(
            mainActivity.settings.token,
            mainActivity.settings.apiUrl,
            orderId,
            true
        )
        try {
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(navDirections)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    /**
     * Shows a fixed message for a successful but empty result, unlike showErrorState, which shows
     * the view model's text.
     */
    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.textViewEmpty.text = "Здесь будут отображаться созданные заказы"
    }

    private fun showErrorState(text: String) {
        binding.recyclerView.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.textViewEmpty.text = text
    }

    private fun showRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun showOrders(orders: List<OrderListItem>) {
        binding.layoutEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        ordersAdapter.setItems(orders)
    }

    private fun showHtmlText(text: String) {
        // Only the first info text is applied. Once textViewInfo holds text, later SetInfoString
        // values, even empty ones, are ignored until the view is recreated.
        if (binding.textViewInfo.text.isEmpty()) {
            // Because textViewInfo stays empty in this branch, a later non-empty value can still
            // fill and show the block.
            if (text.isNotEmpty()) {
                // Escaped markup is turned back into tags before parsing. For example,
                // "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and shows as bold text instead of
                // literal brackets.
                val str = text.replace("&quot;", "\"")
                val str2 = str.replace("&lt;", "<")
                val str3 = str2.replace("&gt;", ">")
                binding.textViewInfo.text = HtmlCompat.fromHtml(str3, HtmlCompat.FROM_HTML_MODE_COMPACT)
                // Needed so links in the parsed HTML react to taps.
                binding.textViewInfo.movementMethod = LinkMovementMethod.getInstance()
                binding.llInfo.visibility = View.VISIBLE
            } else {
                binding.llInfo.visibility = View.GONE
            }
        }
    }
    
    private fun shopCancelOrderWithCourierFine(orderId: String) {
        // A blocking progress dialog, not cancelable, stays up until the request finishes or
        // fails.
        val dialogBuilder = DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.loading))
            message(text = "Подождите, отчисляем курьера")
            cancelable(false)
        }
        scope.launch {
            try {
                val resultTemp = withContext(Dispatchers.IO) {
                    mainActivity.sessionCallbacksHolder.shopCancelOrderWithCourierFine(orderId)
                }
                // whenStarted runs the block on the main thread only once the fragment is at least
                // started, so UI work is never done while the fragment is stopped.
                whenStarted {
                    dialogBuilder.dismiss()
                    // On success the list is reloaded to show the new status; otherwise the
                    // server's message is shown in an error dialog.
                    if (resultTemp.isSuccess) {
                        viewModel.loadOrders()
                    } else DialogBuilder(requireContext(), this@MyOrdersClientFragment).show {
                        title(text = getString(R.string.error))
                        message(text = resultTemp.message)
                        positiveButton(text = getString(R.string.close))
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                whenStarted {
                    dialogBuilder.dismiss()
                    showToast(getString(R.string.error))
                }
            }
        }
    }
    private fun showRatingDialog(oid: String){
        val dialog = MaterialDialog(requireContext())
            .customView(R.layout.list_avaluet_courier)
            .lifecycleOwner(this)
            .cancelable(false)
        // Sent unchanged if the user presses the positive button without touching the bar.
        var rating = 5
        val contentView = dialog.getCustomView()
        contentView.findViewById<RatingBar>(R.id.ratingBar).apply {
            val button = contentView.findViewById<TextView>(R.id.positiveButton)
            contentView.findViewById<TextView>(R.id.negativeButton)
                .setOnClickListener {
                    dialog.dismiss()
                }
            button.setOnClickListener {
                sendRatingCour(oid, rating)
                dialog.dismiss()
            }
            numStars = 5
            stepSize = 1f
            // stepSize 1 gives whole stars, so toInt loses nothing; for example, 3 stars give rat
            // 3.0f and send rating 3. A rating of 0 greys the button and makes it not clickable.
            setOnRatingBarChangeListener { _, rat, _ ->
                button.isClickable = rat != 0f
                button.setTextColor(ContextCompat.getColor(requireContext(), if (rat == 0f) R.color.gray else R.color.colorRed2))
                rating = rat.toInt()
            }
        }
        // With cancelable set to false, only the two buttons close the dialog.
        dialog.show()

    }

    /**
     * Only FullOrderItem entries count, and an order is active for status 0 through 3 or 6; for
     * example statuses [2, 5] give true, while [4, 5] give false.
     */
    private fun updateActiveOrdersIndicator(orders: List<OrderListItem>) {
        activeOrdersIndicatorHolder.state.value = orders
            .filterIsInstance<OrderListItem.FullOrderItem>()
            .filter { (it.status >= 0 && it.status < 4) || it.status == 6 }
            .isNotEmpty()
    }

    private fun showEditOrderScreen(orderId: String) {
        val navDirections = RootFragmentDirections.toClientOrderFormFragment(
            mainActivity.settings.token,
            mainActivity.settings.apiUrl,
            orderId,
            false
        )
        try {
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(navDirections)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    /**
     * Same request pattern as shopCancelOrderWithCourierFine, but success first opens the rating
     * dialog and then reloads orders.
     */
    private fun finishOrder(orderId: String) {
        val dialogBuilder = DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.loading))
            message(text = "Подождите, завершаем заказ")
            cancelable(false)
        }
        scope.launch {
            try {
                val resultTemp = withContext(Dispatchers.IO) {
                    mainActivity.sessionCallbacksHolder.shopFinishOrder(orderId)
                }
                whenStarted {
                    dialogBuilder.dismiss()
                    if (resultTemp.isSuccess) {
                        showRatingDialog(orderId)
                        viewModel.loadOrders()
                    } else DialogBuilder(requireContext(), this@MyOrdersClientFragment).show {
                        title(text = getString(R.string.error))
                        message(text = resultTemp.message)
                        positiveButton(text = getString(R.string.close))
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                whenStarted {
                    dialogBuilder.dismiss()
                    showToast(getString(R.string.error))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels in-flight requests before the view goes away, so their whenStarted blocks do not
        // touch a destroyed binding.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // Scoped to the fragment, so the view model and its state survive view recreation.
        viewModel = ViewModelProvider(this, factory)[OrdersViewModel::class.java]

        binding.imageViewInfo.setOnClickListener {
            // hide the info block for the next 18 hours (timestamp in seconds)
            viewModel.closeInfo(System.currentTimeMillis()/1000 + 18 * 60 * 60)
        }
        // Pull-to-refresh reloads the orders.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadOrders()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
        binding.recyclerView.adapter = ordersAdapter
        // Observation is set up before the first load so the states produced by that load reach
        // the views.
        observeViewModel()
        viewModel.loadOrders()
        // Scrolling near the end of the list calls loadOrders again for further pages.
        ordersHelper.attachTo(binding.recyclerView, viewModel::loadOrders)
    }
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a stale binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ListState.SetInfoString -> showHtmlText(state.infoString ?: "")
                is ListState.SetEmpty -> showErrorState(state.emptyText)
                is ListState.Loading -> showRefreshing(state.isLoading)
                is ListState.ShowError -> {
                    // An error ends the pull-to-refresh spinner, because no SetOrderNew will
                    // arrive to clear it.
                    showRefreshing(false)
                    DialogBuilder(requireContext(), this).show {
                        title(text = context.getString(R.string.error))
                        message(text = state.desc)
                        positiveButton(text = context.getString(R.string.close))
                    }
                }
                is ListState.ShowErrorToast -> showToast(state.desc)
                is ListState.HiddenState -> viewModel.loadOrders()
                is ListState.SetOrder -> Unit
                is ListState.IdleState -> {
                    // IdleState hides the info block, though the text already set in textViewInfo
                    // is kept.
                    binding.llInfo.visibility = View.GONE
                }
                is ListState.SetOrderNew -> {
                    // A delivered page ends any refresh spinner, and its page number is stored so
                    // the scroll listener continues from it.
                    showRefreshing(false)
                    ordersHelper.currentPage = state.page
                    if (state.orders.isNotEmpty()) showOrders(state.orders)
                    else showEmptyState()
                    // Only page 1 updates the indicator; for example, loading page 2 leaves the
                    // earlier value unchanged.
                    if (state.page == 1)
                        updateActiveOrdersIndicator(state.orders)
                }
            }
        }
    }

    /**
     * Unlike the other requests, no progress dialog is shown, and exceptions are only logged
     * without a message to the user.
     */
    private fun sendRatingCour(orderId: String, rating: Int) {
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO){
                    mainActivity.sessionCallbacksHolder.ratingCourierOrder(rating.toString(), orderId)
                }
                // Success shows a toast with the chosen rating and reloads the list.
                if (result.isSuccess){
                    whenStarted {
                        showToast("Вы поставили ${rating} за этот заказ")
                        viewModel.loadOrders()
                    }

                } else if (result.message != "")
                    whenStarted { result.message?.let { showToast(it) } }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ErrorLogger.log(ex)
            }
        }
    }
    /**
     * Choosing yes starts shopCancelOrderWithCourierFine, which shows its own progress dialog.
     */
    private fun showCancelOrderDialog(orderId: String) {
        DialogBuilder(requireContext(), this).show {
            title(text = "Инфо")
            message(text = "Отменить заказ и оштрафовать курьера?")
            positiveButton(text = "Да") {
                shopCancelOrderWithCourierFine(orderId)
            }
            negativeButton(text = "Нет") {
                dismiss()
            }
        }
    }

    private fun showFinishOrderDialog(orderId: String) {
        DialogBuilder(requireContext(), this).show {
            title(text = "Завершить заказ?")
            message(text = "Завершая заказ, Вы подтверждаете, что все условия по доставке выполнены.")
            // Confirming starts finishOrder, which on success leads to the rating dialog.
            positiveButton(text = "Завершить") { finishOrder(orderId) }
            negativeButton(text = getString(R.string.close)) { dismiss() }
        }
    }

    private fun showTakeAwayDialog(orderId: String) {
        DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.info))
            message(text = getString(R.string.confirm_courier_take_away_order))
            positiveButton(text = getString(R.string.take_away)) {
                // The request goes through the view model, whose resulting states arrive through
                // observeViewModel.
                viewModel.shopOrderTakenByCourier(orderId)
                dismiss()
            }
            negativeButton(text = getString(R.string.cancel)) { dismiss() }
        }
    }
}
