/*
 * Shows one order's details on a map-backed screen and lets a courier take it. onAttach starts
 * MapKit. onViewCreated injects the factory, builds the ViewModel, sets up the map collections and
 * asks the ViewModel to load the order named by the navigation argument. The ViewModel answers
 * through state effects handled in observeState and one-off events handled in observeEffects. A
 * loaded order is drawn by renderOrder, and taking it runs a chain of sheets (summary
 * confirmation, an optional withdrawal question, then a wait sheet) before viewModel.takeOrder,
 * with currentDialog holding the latest sheet from that chain.
 */
package com.app.peshkariki.Fragment.orderDetailsDialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.BaseBindingFragment
import app.ui.ViewEvent
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.ui.binding.DialogOrderDetailsBinding
import app.dialog.DialogSheet
import app.dialog.setTitle
import app.dialog.setMessage
import app.dialog.setPositiveButton
import app.dialog.setNegativeButton
import app.dialog.setNeutralButton
import app.order.dots.DotAdapter
import app.order.dots.OrderDetailsDialogArgs
import app.ui.extensions.showToast
import lifecycle.WaitDialogHelper
import app.map.PlacemarkCountView
import app.navigation.NavigationHelper
import app.util2.Utils
import app.util.DialogHelper
import app.util.MapMarkerBitmaps
import app.viewmodel3.ViewModelFactory2
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.WithdrawalActions
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.transport.TransportFactory
import com.yandex.mapkit.transport.masstransit.MasstransitRouter
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import javax.inject.Inject

/**
 * Call order matters: onAttach must run MapKitFactory.initialize and set mapKit before
 * onViewCreated uses mapKit. The host must be a MainActivity, because the take button and the
 * Update event read mainActivity, which is set only in that case.
 */
class OrderDetailsDialog : BaseBindingFragment<DialogOrderDetailsBinding>() {

    // Инъекция вью модели
    @Inject lateinit var factory: ViewModelFactory2
    /**
     * Built in onViewCreated only after appComponent.inject has filled factory, since
     * ViewModelProvider needs the factory to create it.
     */
    private lateinit var viewModel: OrderDetailsViewModel

    private val args: OrderDetailsDialogArgs by navArgs()

    private lateinit var mainActivity: MainActivity
    private lateinit var mapKit: MapKit
    private lateinit var mapObjectCollection: MapObjectCollection
    private lateinit var masstransitRouter: MasstransitRouter
    private lateinit var clusterizedCollection: ClusterizedPlacemarkCollection

    /**
     * Holds the last sheet opened by confirmReceipt, showConfirmDialog or takeOrder. Most effect
     * handlers dismiss it first, so the non-cancelable wait sheet from takeOrder closes when, for
     * example, ShowDialogEffect or ShowErrorDialogEffect arrives.
     */
    private var currentDialog: DialogSheet? = null

    private val adapter: DotAdapter by lazy {
        DotAdapter(requireContext())
    }

    /**
     * Replaces each cluster's look with a PlacemarkCountView showing how many placemarks it
     * groups; a cluster of 3 markers shows "3". Being lazy, it is first built when onViewCreated
     * passes it to addClusterizedPlacemarkCollection, while the fragment has a context.
     */
    private val clusterListener : ClusterListener by lazy {
        ClusterListener { cluster ->

            val clusterAppearance: PlacemarkMapObject = cluster.appearance
            val countView = PlacemarkCountView(requireContext())
            val count = cluster.placemarks.size.toString()

            countView.setTextCount(count)

            clusterAppearance.setView(ViewProvider(countView))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOrderDetailsBinding {
        return DialogOrderDetailsBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the map view here and stopped after it in onStop, so the view
        // only runs while MapKit is active.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        // Must follow the inject call above, because factory is lateinit and reading it earlier
        // would throw.
        viewModel = ViewModelProvider(this, factory)[OrderDetailsViewModel::class.java]

        // This collection receives the numbered order markers in addOrderPlacemarks, and
        // clusterListener styles the clusters it forms.
        clusterizedCollection = binding.mapView.map.mapObjects.addClusterizedPlacemarkCollection(clusterListener)

        // Starts in the loading look: the progress bar is visible, and the content and take button
        // stay hidden until an effect switches them.
        setLoadingState(false)

        TransportFactory.initialize(context)
        // Relies on mapKit having been set in onAttach, which runs before this method.
        mapKit.resetLocationManagerToDefault()
        mapObjectCollection = binding.mapView.map.mapObjects.addCollection()
        masstransitRouter = TransportFactory.getInstance().createMasstransitRouter()

        binding.mapView.map.setRotateGesturesEnabled(false)
        binding.mapView.map.isScrollGesturesEnabled = true

        binding.buttonClose.setOnClickListener {
            NavigationHelper.getNavController(this).navigateUp()
        }

        binding.recyclerViewOrder.adapter = adapter

        // Nothing is drawn here; renderOrder runs only when observeState receives
        // SuccessLoadOrderEffect carrying an order.
        viewModel.loadOrder(args.orderId)

        observeState()
        observeEffects()
    }

    override fun onAttach(context: Context) {
        MapKitFactory.initialize(requireContext().applicationContext)
        mapKit = MapKitFactory.getInstance()
        super.onAttach(context)

        if (context is MainActivity) {
            mainActivity = context
        }
    }

    /**
     * Toast and Message both just show a toast. Update switches to the loaded look and hands the
     * message to MainActivity's update dialog.
     */
    private fun observeEffects() {
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Toast -> {
                    showToast(event.message)
                }
                is ViewEvent.Update -> {
                    setLoadingState(true)
                    mainActivity.showUpdateDialog(event.message)
                }
                is ViewEvent.Message -> {
                    showToast(event.message)
                }
            }
        }
    }

    /**
     * Every branch except SuccessLoadOrderEffect and DismissEffect first dismisses currentDialog,
     * so a pending confirmation or wait sheet does not stay under the new one.
     */
    private fun observeState() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is OrderDetailsEffect.ShowBankCardRequiredEffect -> {

                    currentDialog?.dismiss()

                    DialogBuilder(requireContext(), this).show { sheet ->
                        sheet.setTitle(text = state.title)
                        sheet.setMessage(state.message + "\n\n" + state.orderText)
                        // The button clears the ViewModel's held state before navigateTo moves on
                        // with state.orderId.
                        sheet.setPositiveButton(sheet.context.getString(R.string.addBankCard)) {
                            viewModel.clearState()
                            navigateTo(state.orderId)
                        }
                        sheet.setNegativeButton(sheet.context.getString(R.string.close), null)
                    }
                }

                is OrderDetailsEffect.ShowDialogCheckOnlineEffect -> {
                    currentDialog?.dismiss()

                    DialogBuilder(requireContext(), this).show { sheet ->
                        sheet.setTitle(text = state.title)
                        sheet.setMessage(state.message)
                        sheet.setPositiveButton(sheet.context.getString(R.string.close), null)
                    }
                }

                is OrderDetailsEffect.OpenCheckOnlineFragmentEffect -> {
                    currentDialog?.dismiss()

                    // The navigation call is wrapped so that a failed navigate is logged instead
                    // of crashing the screen.
                    val action = OrderDetailsDialogDirections.toRootAction(-1)
                    try {
                        NavigationHelper.getNavController(this).navigate(action)
                    } catch (e: Exception) {
                        ErrorLogger.logError(e)
                    }
                }

                is OrderDetailsEffect.OpenCheckOnlineOrderEffect -> {
                    currentDialog?.dismiss()

                    val action = OrderDetailsDialogDirections.toCourierOrderDetailsAction(state.orderId)
                    try {
                        // Unlike the other branches, this resolves the controller from the
                        // activity's root_container view rather than through NavigationHelper.
                        val navController = Navigation.findNavController(requireActivity(), R.id.root_container)
                        navController.navigate(action)
                    } catch (e: Exception) {
                        ErrorLogger.logError(e)
                    }
                }

                is OrderDetailsEffect.ReloadEffect -> {
                    currentDialog?.dismiss()
                    showToast(getString(R.string.you_are_not_authorize))
                    Utils.logoutUser(requireActivity())
                }

                is OrderDetailsEffect.ShowAutoRefillErrorEffect -> {
                    currentDialog?.dismiss()
                    showRefillDialog(state.message)
                }

                is OrderDetailsEffect.ShowDialogEffect -> {
                    // Shows the loaded look before the message sheet. context?.let skips the sheet
                    // if the fragment has no context.
                    setLoadingState(true)

                    currentDialog?.dismiss()

                    context?.let { ctx ->
                        DialogBuilder(ctx, this@OrderDetailsDialog).show { sheet ->
                            sheet.setTitle(text = state.title)
                            sheet.setMessage(state.message)
                            sheet.setPositiveButton(sheet.context.getString(R.string.close), null)
                        }
                    }
                }

                is OrderDetailsEffect.ShowErrorDialogEffect -> {
                    // Goes back to the loading look. The sheet is not cancelable, so its button,
                    // which navigates up, is the only way out. A null message falls back to the
                    // generic load-error text.
                    setLoadingState(false)

                    currentDialog?.dismiss()

                    DialogBuilder(requireContext(), this).show { sheet ->
                        sheet.setTitle(text = getString(R.string.error))
                        sheet.setMessage(state.message ?: getString(R.string.ErrorGetOrderInDialog))
                        sheet.setPositiveButton(sheet.context.getString(R.string.clear)) {
                            NavigationHelper.getNavController(this@OrderDetailsDialog).navigateUp()
                        }
                        sheet.setCancelable(false)
                    }
                }

                is OrderDetailsEffect.ShowRefillDialogEffect -> {
                    currentDialog?.dismiss()
                    showRefillDialog(state.message)
                }

                is OrderDetailsEffect.SuccessLoadOrderEffect -> {
                    // Reveals the content and the take button, then fills them from the order.
                    setLoadingState(true)
                    renderOrder(state.order)
                }

                is OrderDetailsEffect.DismissEffect -> {}
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun renderOrder(order: OrderX) {
        moveCameraToDots(order)
        addOrderPlacemarks(order)
        showAdditionalServices(order)

        binding.titleIdOrder.text = "Заказ №" + order.id
        adapter.submitList(order.dots)

        // The shown amount depends on the flag. With courierEarnings 500 and courierClearEarnings
        // 450, courierComission 1 shows 450, and any other value shows 500.
        val courierEarnings = if (order.courierComission == 1) {
            order.courierClearEarnings
        } else {
            order.courierEarnings
        }

        // Any payment type other than "bonus", including null, gets the "руб." label, the same
        // rule as getCurrencyLabel.
        val paymentCurrency = when (order.paymentType) {
            "rub" -> "руб."
            "bonus" -> "бон."
            else -> "руб."
        }

        // Couriers with settings.verified == 1 go to the confirmation sheet with the payment
        // summary. Others trigger loadCheckOnline and a failed-verification toast.
        binding.buttonTakeOrder.setOnClickListener {
            if (mainActivity.settings.verified == 1) {
                confirmReceipt(buildPaymentSummary(order), order)
            } else {
                viewModel.loadCheckOnline()
                showToast(getString(R.string.failed_verification))
            }
        }

        val finishCashText = "Вы заработаете: $courierEarnings $paymentCurrency"

        binding.finishCashText.text = finishCashText

        // On down or move, the scroll view is told not to intercept, so drags over imageTrans do
        // not scroll the page; returning false leaves those events unconsumed. ACTION_UP gives
        // interception back and consumes the event.
        binding.imageTrans.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.rootScrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_UP -> {
                    binding.rootScrollView.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> true
            }
        }
    }

    private fun addOrderPlacemarks(order: OrderX) {
        for (i in 0 until order.dots.size) {
            val point = Point(order.dots[i].coordinates.lat, order.dots[i].coordinates.lng)
            // Markers are numbered from 1 in dots order, so the dot at index 0 gets a "1" marker.
            val textPoint = (i + 1).toString()
            val imageProvider = ImageProvider.fromBitmap(MapMarkerBitmaps.createPointMarker(textPoint, requireContext()))
            clusterizedCollection.addPlacemark(point, imageProvider)
        }

        // Clustering runs once, after all markers are added, with radius 60.0 and min zoom 15.
        clusterizedCollection.clusterPlacemarks(60.0, 15)
    }

    private fun showAdditionalServices(order: OrderX) {
        // Only services with hideFromCouriers == 0 are kept. A null list, or one where every
        // service is hidden, gives an empty list and hides the card.
        val services = order.services
            ?.filter { it.hideFromCouriers == 0 }
            ?.map { it.name }
            ?: emptyList()

        if (services.isEmpty()) {
            binding.cardAdditionalInfo.visibility = View.GONE
        } else {
            binding.cardAdditionalInfo.visibility = View.VISIBLE
            var rawTextAdditional = ""

            // For names "A" and "B" this builds "A, B, ", and dropLast(2) then leaves "A, B".
            for (service in services) {
                rawTextAdditional += "$service, "
            }

            // Drop the trailing ", "
            val trimmedText = rawTextAdditional.dropLast(2)
            binding.additionalInfoText.text = trimmedText
        }
    }

    /**
     * Centres on the plain average of all dot coordinates. For example, dots at (55.0, 37.0) and
     * (55.2, 37.4) give (55.1, 37.2).
     */
    private fun moveCameraToDots(order: OrderX) {

        var sumLat = 0.0
        var sumLng = 0.0
        for (dot in order.dots) {
            sumLat += dot.coordinates.lat
            sumLng += dot.coordinates.lng
        }
        val orderCenterLat = sumLat / order.dots.size
        val orderCenterLng = sumLng / order.dots.size

        // Uses zoom 12, azimuth and tilt 0, a one-second smooth animation and no completion
        // callback.
        binding.mapView.map.move(

            CameraPosition(Point(orderCenterLat, orderCenterLng), 12f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
    }

    /**
     * Shared by ShowAutoRefillErrorEffect and ShowRefillDialogEffect. The action opens the root
     * destination with argument 2, and a failed navigation is logged instead of thrown.
     */
    private fun showRefillDialog(message: String) {
        DialogHelper.createDialog(
            context = requireContext(),
            title = getString(R.string.error),
            message = message,
            actionText = getString(R.string.refill_label),
            action = {
                try {
                    val action = OrderDetailsDialogDirections.toRootAction(2)
                    NavigationHelper.getNavController(this).navigate(action)
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
        )
    }

    /**
     * The sheet is stored in currentDialog. Yes and no each close it and run their callback, while
     * cancel only closes it, so no order is taken.
     */
    private fun showConfirmDialog(message: String, onYes: () -> Unit, onNo: () -> Unit) {
        currentDialog?.dismiss()

        currentDialog = DialogBuilder(requireContext(), this).show { sheet ->
            sheet.setTitle(text = getString(R.string.confirm_receipt_order))
            sheet.setMessage(message)
            sheet.setNegativeButton(getString(R.string.no)) {
                sheet.dismiss()
                onNo()
            }
            sheet.setPositiveButton(getString(R.string.yes)) {
                sheet.dismiss()
                onYes()
            }
            sheet.setNeutralButton(getString(R.string.cancel)) {
                sheet.dismiss()
            }
        }
    }

    /**
     * Opens the destination behind toCheckMelviMexAction for this order id; a navigation failure
     * is only logged.
     */
    private fun navigateTo(orderId: String) {
        try {
            val action = OrderDetailsDialogDirections.toCheckMelviMexAction(orderId)
            NavigationHelper.getNavController(this).navigate(action)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    // true shows the loaded content and hides the progress bar
    private fun setLoadingState(isLoaded: Boolean) {
        // false gives the reverse, as at startup and for ShowErrorDialogEffect.
        binding.progressBar.visibility = if (isLoaded) View.GONE else View.VISIBLE
        binding.rootScrollView.visibility = if (isLoaded) View.VISIBLE else View.GONE
        binding.buttonTakeOrder.visibility = if (isLoaded) View.VISIBLE else View.GONE
    }

    /**
     * First step of taking an order: shows the summary. Confirm closes the sheet and passes the
     * order id as text, a freshly built summary and the withdrawal actions to handleWithdrawal. If
     * the fragment has no context, nothing happens.
     */
    private fun confirmReceipt(seriesFinish: String, order: OrderX) {
        context?.also { context ->
            currentDialog = DialogBuilder(context, this).show { sheet ->
                sheet.setTitle(text = getString(R.string.confirm_receipt_order))
                sheet.setMessage(seriesFinish)
                sheet.setNegativeButton(getString(R.string.cancel)) {
                    sheet.dismiss()
                }
                sheet.setPositiveButton(getString(R.string.confirm)) {
                    sheet.dismiss()
                    handleWithdrawal(order.id.toString(), buildPaymentSummary(order), order.withdrawalActions)
                }
            }
        }
    }

    private fun handleWithdrawal(orderId: String, paymentSummary: String, actions: WithdrawalActions?) {
        currentDialog?.dismiss()

        // A null actions object counts as having no withdrawals, so the order is taken without the
        // question.
        val hasWithdrawals = actions?.hasWithdrawalsForFee == true

        if (hasWithdrawals) {
            showConfirmDialog(
                actions?.message ?:  "",
                onYes = { takeOrder(orderId, paymentSummary, true) },
                onNo = { takeOrder(orderId, paymentSummary, false) }
            )
        } else {
            takeOrder(orderId, paymentSummary, false)
        }
    }

    /**
     * Shows a non-cancelable wait sheet tied to the view lifecycle through WaitDialogHelper, then
     * asks the ViewModel to take the order. The request is sent even without a context, in which
     * case currentDialog becomes null.
     */
    private fun takeOrder(orderId: String, paymentSummary: String, isWithdrawal: Boolean) {
        currentDialog?.dismiss()

        currentDialog = context?.let {
            DialogBuilder(it, this).show { sheet ->
                sheet.setTitle(text = getString(R.string.wait))
                sheet.setMessage(getString(R.string.wait_getting_information))
                sheet.setCancelable(false)

               WaitDialogHelper.attach(sheet, viewLifecycleOwner)
            }
        }

        viewModel.takeOrder(orderId, paymentSummary, isWithdrawal)
    }

    /**
     * Three lines, each with its currency label: payment, commission (payment less net amount;
     * courierComission is only a flag) and net amount.
     */
    private fun buildPaymentSummary(order: OrderX): String {
        // For example, courierEarnings 500 and courierClearEarnings 450 with type "rub" give the
        // amounts 500, 50 and 450, each followed by the "руб." label.
        return getString(R.string.payment) + " " + order.courierEarnings + " " + getCurrencyLabel(order.paymentType) + "\n" +
                getString(R.string.comission) + " " + (order.courierEarnings - order.courierClearEarnings) + " " + getCurrencyLabel(order.paymentType) + "\n" +
                getString(R.string.clean) + " " + order.courierClearEarnings + " " + getCurrencyLabel(order.paymentType)
    }

    /**
     * Only "bonus" gets the "бон." label; null and any other value fall back to "руб.".
     */
    private fun getCurrencyLabel(paymentType: String?): String = when (paymentType) {
        "rub" -> "руб."
        "bonus" -> "бон."
        else -> "руб."
    }
}
