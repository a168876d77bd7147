/*
 * Shows one client order and lets the client act on it. onAttach starts MapKit; onViewCreated
 * injects the factory, gets a view model shared with the activity and subscribes to its states.
 * onResume, pull-to-refresh and most successful actions call loadOrder. A SuccessGetOrderState
 * then stores the order and redraws the map markers, the courier card, the route points, the
 * photos, the prices and the action buttons. The order field is lateinit and almost every click
 * handler reads it, so those handlers assume a first successful load. Menu, cancel and rating
 * dialogs only call view model methods, and the next state they produce drives the screen.
 */
package com.app.peshkariki.Fragment.orderclient

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Model.CourierX
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.mainactivity.MainActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.Glide
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import app.adapter.DotAdapter3
import app.adapter.PhotoAdapter
import app.order.callbacks.PhoneCallListener
import app.order.callbacks.TextListener
import app.orderclient.OrderClientFragmentArgs
import app.orderclient.OrderClientViewModelFactory
import app.ui.binding.CancelOrderDialogBinding
import app.ui.binding.DialogOptionOrderClientBinding
import app.ui.binding.FragmentOrderClientBinding
import app.ui.binding.OrderPhotoDialogBinding
import app.ui.extensions.drawableToBitmap
import app.ui.extensions.showToast
import app.util.MapMarkerBitmaps
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.ui.BaseBindingFragment
import java.util.Locale
import pl.tajchert.nammu.Nammu

/**
 * The binding comes from createBinding through BaseBindingFragment. Every view change here goes
 * through binding, so these methods assume the view exists.
 */
class OrderClientFragment : BaseBindingFragment<FragmentOrderClientBinding>() {

    /**
     * Camera zoom used by every moveCamera call, both for the city start point and for the order
     * centre.
     */
    private val zoom = 9.0f

    private lateinit var mapKit: MapKit
    private lateinit var mainActivity: MainActivity
    internal lateinit var viewModel: OrderClientFragmentViewModel
    private lateinit var orderAdapter: DotAdapter3
    /**
     * Empty until onViewCreated reads the oid navigation argument, and it falls back to empty when
     * that argument is null. It is passed to every view model request.
     */
    internal var orderId: String = ""
    /**
     * Set only when a SuccessGetOrderState arrives. Reading it earlier throws, which is why the
     * settings icon stays hidden until the first successful load.
     */
    private lateinit var order: OrderX

    /**
     * Navigation arguments of this destination. Only oid is read from them.
     */
    private val tokenStoreDelegate by navArgs<OrderClientFragmentArgs>()
    /**
     * Holds the most recent loading dialog so dismissLoading can close it. It stays null until the
     * first LoadingState.
     */
    private var loadingDialog: MaterialDialog? = null


    /**
     * Built on first access, which is setupPhotosAdapter at the end of onViewCreated. The same
     * adapter instance then receives every later photo list.
     */
    private val photoAdapterDelegate by lazy {
        PhotoAdapter(true, Glide.with(this))
    }

    /**
     * Run when the view model reports CancelledState. It shows the bad-internet toast.
     */
    private val badInternetAction = Runnable {
        showToast(getString(R.string.bad_internet))
    }

    /**
     * Injected by appComponent.inject in onViewCreated, and it must be set before the
     * ViewModelProvider call that uses it.
     */
    lateinit var factory: OrderClientViewModelFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderClientBinding {
        return FragmentOrderClientBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    private fun setupHeader() {
        // The toolbar title is built from orderId. That makes this depend on orderId being read
        // from the arguments first.
        binding.tvToolbarTitle.text = "Заказ №$orderId"
        binding.frOrderClientImageViewBack.setOnClickListener { findNavController().popBackStack() }
        binding.imageViewSetting.setOnClickListener { showOrderMenu() }
    }

    /**
     * Rating text and settings icon start hidden. The settings icon is shown again only after an
     * order has loaded, so showOrderMenu never reads an unset order.
     */
    private fun hideActionViews() {
        binding.textViewRate.visibility = View.GONE
        binding.imageViewSetting.visibility = View.GONE
    }

    /**
     * Smooth move with zero duration. Tilt and azimuth are kept at 0, and no completion callback
     * is passed.
     */
    private fun moveCamera(point: Point) {
        binding.mapview.map.move(
            CameraPosition(point, zoom, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0f),
            null
        )
    }

    /**
     * Pull-to-refresh is allowed only while the content is scrolled to the very top. At scrollY
     * 120 it is disabled, so a downward drag scrolls the content back instead of reloading.
     */
    private fun handleScrollChanged() {
        val y: Int = binding.rootLL.getScrollY()
        binding.swipeRefreshLayout.isEnabled = y == 0
    }

    /**
     * Touch handler on the map container, used so the map can be panned inside the scrolling page.
     * Returning false for DOWN and MOVE lets the map itself still receive those events.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.swipeRefreshLayout.isEnabled = true
                // Called on rootLL, so the request travels up to its parents. While a map gesture
                // is in progress, the scrolling parents are told not to take over the touch
                // stream.
                binding.rootLL.requestDisallowInterceptTouchEvent(true)
                return false
            }
            // On release, refresh is switched off and the parents may intercept again. The method
            // then returns true.
            MotionEvent.ACTION_UP -> {
                binding.swipeRefreshLayout.setEnabled(false)
                binding.rootLL.requestDisallowInterceptTouchEvent(false)
            }
            // While the finger moves over the map, refresh stays off so a downward pan is not read
            // as pull-to-refresh.
            MotionEvent.ACTION_MOVE -> {
                binding.swipeRefreshLayout.setEnabled(false)
                binding.rootLL.requestDisallowInterceptTouchEvent(true)
                return false
            }
            else -> return true
        }
        return true
    }

    /**
     * The bottom sheet reports its outcome through the saved state handle observed in
     * onViewCreated. Only true triggers a reload.
     */
    private fun onBottomSheetResult(result: Boolean) {
        if (result) {
            loadOrder()
        }
    }

    /**
     * Statuses 0, 1 and 100 show the edit action and statuses 4 and 5 show the repeat action.
     * Every branch ends in finishEditButton, which can hide the button again. Other statuses never
     * set it visible, so they keep whatever visibility the previous load left.
     */
    private fun updateEditButton() {
        when (order.status) {
            0, 1, 100 -> {
                binding.llEdit.visibility = View.VISIBLE
                setupEditClick()
                binding.editRepeatOrder.setImageResource(R.drawable.ic_edit_order)
                binding.tvEdit.text = "Изменить"
                finishEditButton()
            }

            // Example: status 4 with "btn_finish_order" in inputs. The repeat button is shown and
            // wired, and then finishEditButton hides it.
            4, 5 -> {
                binding.llEdit.visibility = View.VISIBLE
                setupEditClick()
                binding.editRepeatOrder.setImageResource(R.drawable.ic_repeat_order)
                binding.tvEdit.text = getString(R.string.repeat)
                finishEditButton()
            }

            // Status 2 only reaches finishEditButton, and that hides the button because status 2
            // matches its condition.
            2 -> finishEditButton()

            else -> finishEditButton()
        }
    }

    /**
     * Hides the edit/repeat row when the server offers "btn_finish_order" or the status is 2. The
     * !! means inputs must not be null.
     */
    private fun finishEditButton() {
        if (order.inputs!!.contains("btn_finish_order") || order.status == 2) {
            binding.llEdit.visibility = View.GONE
        }
    }

    /**
     * The info button does not cancel anything. It asks the view model for the ticket linked to
     * this order, and the result arrives as TicketState or ErrorPlain.
     */
    private fun setupCancelButton() {
        binding.buttonInfo.setOnClickListener { viewModel.findTicketByOrder(orderId) }
    }

    /**
     * The branch depends on whether a courier is assigned (fio present) or the status is 5. With a
     * courier, the row turns into a "complete" action, shown only when the server offers
     * "btn_finish_order". Without one, it opens the fast courier search sheet.
     */
    private fun updateCancelButton() {
        with(binding) {
            if (order.courier.fio != null || order.status == 5) {
                if (order.inputs!!.contains("btn_finish_order")) {
                    llCancel.visibility = View.VISIBLE
                    tvCancel.text = getString(R.string.complete)
                    ivCancel.setImageResource(R.drawable.ic_finish_order)
                    setupRepeatButton()
                } else {
                    llCancel.visibility = View.GONE
                }
            } else {
                // No courier yet, so the row offers the fast search, which runs through
                // repeatOrder.
                ivCancel.setImageResource(R.drawable.ic_lightning)
                tvCancel.text = getString(R.string.speedOrder)
                llCancel.visibility = View.VISIBLE
                llCancel.setOnClickListener { repeatOrder() }
            }
        }
    }

    /**
     * Despite its name, this wires the llCancel row to a yes/no confirmation. On yes it calls
     * shopFinishOrder for this order.
     */
    private fun setupRepeatButton() {
        binding.llCancel.setOnClickListener {
            DialogBuilder(requireContext(), this).show {
                positiveButton(text = getString(R.string.yes)) {
                    viewModel.shopFinishOrder(orderId)
                }
                negativeButton(text = getString(R.string.no))
            }
        }
    }

    /**
     * Called after each successful load, so each button's click target matches the latest status
     * and inputs.
     */
    private fun refreshActionButtons() {
        updateEditButton()
        setupCancelButton()
        updateCancelButton()
    }

    /**
     * Clears every map object first, which also removes any courier placemark added earlier, and
     * then redraws from this order alone.
     */
    private fun drawMapMarkers(order: OrderX) {
        binding.mapview.map.mapObjects.clear()
        // The courier icon is drawn only for statuses 4 and 5, and only when courier coordinates
        // are known.
        if (order.status == 5 || order.status == 4) {
            val optimisedCourier: Bitmap =
                requireContext().drawableToBitmap(R.drawable.ic_optimised_cour)!!
            order.courier.coordinates?.let { coordinates ->
                binding.mapview.map.mapObjects.addPlacemark(
                    Point(coordinates.lat, coordinates.lng),
                    ImageProvider.fromBitmap(optimisedCourier)
                )
            }
        }
        // Route points get labels counting from 1. With three dots the markers read "1", "2" and
        // "3", in list order.
        var i: Int = 0
        while (i < order.dots.size) {
            binding.mapview.map.mapObjects.addPlacemark(
                Point(
                    order.dots[i].coordinates.lat,
                    order.dots[i].coordinates.lng
                ), ImageProvider.fromBitmap(
                    MapMarkerBitmaps.createPointMarker(
                        (i + 1).toString(),
                        requireContext()
                    )
                )
            )
            i++
        }
    }

    /**
     * Centres the camera on the plain average of all route point coordinates, then hands the
     * courier to the view model.
     */
    private fun showCourierOnMap(courier: CourierX) {
        var x = 0.0
        var y = 0.0
        for (dot in order.dots) {
            x += dot.coordinates.lat
            y += dot.coordinates.lng
        }
        // Example: two dots at latitude 55.0 and 56.0 give 55.5. Longitude is averaged the same
        // way.
        x /= order.dots.size
        y /= order.dots.size
        moveCamera(Point(x, y))
        // A PointSelectedState handler below adds the courier icon at whatever point that state
        // carries.
        viewModel.showCourierOnMap(courier)
    }

    private fun updateStatusText(order: OrderX) {
        binding.tvStatus.text = order.statusString
    }

    /**
     * Opens the fast search bottom sheet for this order, passing courierAddition along.
     */
    private fun repeatOrder() {
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        // If the sheet is already the current destination, a second tap is ignored. Otherwise the
        // navigate call would run from the wrong destination.
        if (currentDestination != null &&
            currentDestination.id == R.id.bottomSheetFastSearchFragment) {
            return
        }
        // Navigation failures are logged and swallowed, so a bad action leaves the screen as it
        // is.
        try {
            val direction = OrderClientFragmentDirections.actionToBottomSheetFastSearch(
                orderId,
                order.courierAddition
            )
            navController.navigate(direction)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Permission results are passed on to Nammu, the permission helper library, so its pending
     * callbacks receive them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the settings menu from the server's inputs list. Each row is hidden first and shown
     * again only when a matching input string is present. Every action closes the menu and calls
     * one view model method, and the resulting state then reloads the order or shows an error.
     */
    @SuppressLint("InflateParams", "CheckResult")
    private fun showOrderMenu() {

        val menuBinding = DialogOptionOrderClientBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(mainActivity)
            .setView(menuBinding.root)
            .create()

        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        menuBinding.courierTookProduct.setOnClickListener {
            context?.let {
                DialogBuilder(it, this).show {
                    positiveButton(text = getString(R.string.yes)) {
                        dialog.dismiss()
                        viewModel.markTakenByCourier(orderId)
                    }
                    negativeButton(text = getString(R.string.no))
                }
            }
        }


        // The "courier took the product" row appears only when inputs contain
        // "btn_courier_appeared". A null inputs list hides it.
        if (order.inputs?.contains("btn_courier_appeared") == true) {
            menuBinding.courierTookProduct.visibility = View.VISIBLE
        } else {
            menuBinding.courierTookProduct.visibility = View.GONE
        }

        // Rating is offered only when "btn_set_courier_rating" is present. A nonzero
        // courierWorkRating switches the label to the change-rating wording.
        if (order.inputs?.contains("btn_set_courier_rating") == true) {
            if (order.courierWorkRating != 0) {
                menuBinding.rateCourier.text = "Изменить оценку курьеру"
            }
            menuBinding.rateCourier.setOnClickListener {
                dialog.dismiss()
                showRatingDialog()
            }
        } else {
            menuBinding.rateCourier.visibility = View.GONE
        }

        // These four rows start hidden and are shown only by the inputs loop below.
        menuBinding.cancelOrder.visibility = View.GONE
        menuBinding.addWhiteList.visibility = View.GONE

        menuBinding.removeBlackList.visibility = View.GONE
        menuBinding.removeWhiteList.visibility = View.GONE

        // Inputs are scanned only when a courier is assigned. Each known string reveals one row
        // and wires it; unknown strings are skipped.
        order.inputs?.let { inputs ->
            if (order.courier.fio != null) {
                inputs.forEach { input ->
                    when (input) {
                        "removeWhiteList" -> {
                            menuBinding.removeWhiteList.visibility = View.VISIBLE

                            menuBinding.removeWhiteList.setOnClickListener {
                                dialog.dismiss()
                                viewModel.shopRemoveCourierFromFavorites(orderId)
                            }
                        }
                        "addFavoriteList" -> {
                            menuBinding.addWhiteList.visibility = View.VISIBLE

                            menuBinding.addWhiteList.setOnClickListener {
                                dialog.dismiss()
                                viewModel.shopAddCourierToFavorites(orderId)
                            }
                        }
                        "removeBlackList" -> {
                            menuBinding.removeBlackList.visibility = View.VISIBLE

                            menuBinding.removeBlackList.setOnClickListener {
                                dialog.dismiss()
                                viewModel.removeUserFromBlacklist(orderId)
                            }
                        }
                        "addBlackList" -> {
                            // The "addBlackList" input reveals the row whose view is named
                            // cancelOrder, and that row opens AddBlacklistDialog.
                            menuBinding.cancelOrder.visibility = View.VISIBLE


                            menuBinding.cancelOrder.setOnClickListener {
                                dialog.dismiss()
                                DialogBuilder(requireContext(), this).create(AddBlacklistDialog(this))
                            }
                        }
                    }
                }
            }
        }

        // The change row leads to the cancel flow only for statuses 0, 1 and 100. For any other
        // status it is hidden.
        if (order.status == 0 || order.status == 1) {
            menuBinding.change.setOnClickListener { onCancelOrderClick(dialog) }
        } else if (order.status == 100) {
            menuBinding.change.setOnClickListener { onCancelOrderClick(dialog) }
        } else {
            menuBinding.change.visibility = View.GONE
        }

        // Same ticket lookup as the info button.
        menuBinding.writeTicket.setOnClickListener {
            viewModel.findTicketByOrder(orderId)
            dialog.dismiss()
        }

        menuBinding.imageClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Picks one cancel dialog, in this priority order. First comes the courier-not-appeared
     * warning when the server offers "btn_courier_not_appeared". Next is the reason picker when
     * cancelMsg is present. Last is a plain confirmation. Both the warning and the plain
     * confirmation send an empty reason.
     */
    private fun onCancelOrderClick(dialog: AlertDialog) {
        dialog.dismiss()
        if (order.inputs!!.contains("btn_courier_not_appeared")) {
            showCourierNotAppearedDialog()
        } else if (order.cancelMsg != null) {
            showCancelReasonDialog()
        } else {
            showCancelConfirmDialog()
        }
    }

    /**
     * The reason sent is the text of the checked radio button, or the typed text when "another" is
     * checked. The Yes button starts unclickable.
     */
    private fun showCancelReasonDialog() {
        val dialogBinding = CancelOrderDialogBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(mainActivity)
            .setView(dialogBinding.root)
            .create()
        var reasonCancelOrder = ""

        dialogBinding.tvCancelOrderTitle.text = order.cancelMsg!!.shop.title
        dialogBinding.tvCancelOrderDescription.text = order.cancelMsg!!.shop.body
        dialogBinding.teReasonCancelOrder.visibility = View.GONE
        // The "no courier found" reason is offered only while the courier has no phone.
        dialogBinding.radioButtonNoCourierFound.visibility =
            if (order.courier.phone == null) View.VISIBLE else View.GONE

        dialogBinding.tvButtonYes.setOnClickListener {
            viewModel.cancelOrder(orderId, reasonCancelOrder)
            alertDialog.dismiss()
        }
        dialogBinding.tvButtonNo.setOnClickListener { alertDialog.dismiss() }
        // This must come after setOnClickListener, because setting a click listener makes the view
        // clickable again.
        dialogBinding.tvButtonYes.isClickable = false

        // Runs on each radio change. It shows the free-text field only for "another", and it
        // recomputes reasonCancelOrder from whichever button is checked now.
        dialogBinding.radioButtonCancelOrder.setOnCheckedChangeListener { radioGroup, i ->
            dialogBinding.teReasonCancelOrder.visibility =
                if (dialogBinding.radioButtonAnother.isChecked) View.VISIBLE else View.GONE
            dialogBinding.tvButtonYes.isClickable = !dialogBinding.radioButtonAnother.isChecked
            dialogBinding.tvButtonYes.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (dialogBinding.radioButtonAnother.isChecked) R.color.colorTextBlack else R.color.colorTextRed
                )
            )
            // When nothing matches, the reason is the empty string.
            reasonCancelOrder = when {
                dialogBinding.radioButtonRecipientCanceledOrder.isChecked -> dialogBinding.radioButtonRecipientCanceledOrder.text as String
                dialogBinding.radioButtonDoubleOrder.isChecked -> dialogBinding.radioButtonDoubleOrder.text as String
                dialogBinding.radioButtonNoCourierFound.isChecked -> dialogBinding.radioButtonNoCourierFound.text as String
                dialogBinding.radioButtonItemNotReady.isChecked -> dialogBinding.radioButtonItemNotReady.text as String
                dialogBinding.radioButtonAnotherService.isChecked -> dialogBinding.radioButtonAnotherService.text as String
                dialogBinding.radioButtonAnother.isChecked -> dialogBinding.radioButtonAnother.text as String
                else -> ""
            }
        }

        // Only afterTextChanged matters here. It makes Yes clickable only while a typed reason
        // contains non-blank characters.
        dialogBinding.etReasonCancelOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // a typed reason only counts when "another reason" is selected
                if (dialogBinding.radioButtonAnother.isChecked) {
                    reasonCancelOrder = s.toString()
                    val hasReason = reasonCancelOrder.isNotBlank()
                    dialogBinding.tvButtonYes.isClickable = hasReason
                    dialogBinding.tvButtonYes.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (hasReason) R.color.colorTextRed else R.color.colorTextBlack
                        )
                    )
                }
            }
        })

        alertDialog.show()
    }

    /**
     * Fills the route point list and then the text sections. rootLL, which loadOrder hid, becomes
     * visible again only when these steps finish without an exception.
     */
    private fun setupDotsAdapter(order: OrderX) {
        try {
            // The constructor flag is true only when the order has exactly two route points.
            orderAdapter = DotAdapter3(order.dots.size == 2)
            orderAdapter.submitList(order.dots)
            orderAdapter.setListener(object : PhoneCallListener {
                override fun call(phone: String) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    startActivity(intent)
                }
            })
            binding.recyclerViewOrder.adapter = orderAdapter
            // updateOrderDetails and updatePriceText read the order field, not the parameter. Here
            // both hold the same order.
            updateOrderDetails()
            binding.rootLL.visibility = View.VISIBLE
            updatePriceText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full-size photo popup. Glide loads the image at 900 by 900 with disk caching turned off, so
     * every opening downloads the image again.
     */
    @SuppressLint("InflateParams")
    private fun showPhotoDialog(photoUrl: String) {
        val photoBinding = OrderPhotoDialogBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(photoBinding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Glide.with(this)
            .load(photoUrl)
            .override(900, 900)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .into(photoBinding.photoImage)
        photoBinding.button.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Rating dialog whose selected star count is sent as a string.
     */
    private fun showRatingDialog() {

        val dialogRateCourier = MaterialDialog(mainActivity)
            .customView(R.layout.list_avaluet_courier)
            .lifecycleOwner(this)

        // Starts at 5, so pressing Yes without touching the bar sends a rating of 5.
        var ratingCount = 5
        val customView = dialogRateCourier.getCustomView()
        val ratingBar: RatingBar = customView.findViewById(R.id.ratingBar)
        val yesButton: TextView = customView.findViewById(R.id.positiveButton)
        val noButton: TextView = customView.findViewById(R.id.negativeButton)

        yesButton.setOnClickListener {
            viewModel.rateCourierOrder(ratingCount.toString(), orderId)
            dialogRateCourier.dismiss()
        }
        noButton.setOnClickListener { dialogRateCourier.dismiss() }

        ratingBar.numStars = 5
        ratingBar.stepSize = 1.0f

        // The step size is 1, so only whole values reach this listener. Each value from 1 to 5
        // stores that count and enables Yes.
        ratingBar.setOnRatingBarChangeListener { _, rating1, _ ->
            when (rating1) {
                // Zero stars greys out Yes and makes it unclickable. ratingCount keeps its
                // previous value.
                0f -> {
                    yesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                    yesButton.isClickable = false
                }
                1f -> {
                    yesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed2))
                    yesButton.isClickable = true
                    ratingCount = 1
                }
                2f -> {
                    yesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed2))
                    yesButton.isClickable = true
                    ratingCount = 2
                }
                3f -> {
                    yesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed2))
                    yesButton.isClickable = true
                    ratingCount = 3
                }
                4f -> {
                    yesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed2))
                    yesButton.isClickable = true
                    ratingCount = 4
                }
                5f -> {
                    yesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed2))
                    yesButton.isClickable = true
                    ratingCount = 5
                }
            }
        }
        dialogRateCourier.show()
    }

    /**
     * Fills the courier card only when a courier name exists. Phone, WhatsApp, rating line and
     * avatar are each shown or hidden on their own rule.
     */
    private fun updateCourierInfo() {
        if (order.courier.fio != null) {
            binding.orderCourier.visibility = View.VISIBLE
            binding.courierInfo.visibility = View.VISIBLE

            val rating = order.courier.rating
            // A courier rating of 4.8 gives "(4.8 ★)". A null rating gives an empty suffix.
            val ratingText = rating?.let { "($it ★)" } ?: ""
            val fio = "<b>${order.courier.fio}</b> $ratingText"
            // The name is bold HTML. FROM_HTML_MODE_COMPACT is used from API 24 on, and the
            // one-argument form below that.
            binding.textViewName.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(fio, Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml(fio)

            // A leading plus is added when missing, so "123" becomes "+123". This normalized value
            // is shown and dialed.
            val phone = order.courier.phone?.let {
                if (it.startsWith("+")) it else "+$it"
            }

            val canCall = order.courier.phone != null
            val canWhatsApp = order.courier.whatsappLink != null

            if (canCall) {
                binding.textViewPhone.text = phone
                binding.ivPhone.setOnClickListener { dialPhone(phone) }
                binding.textViewPhone.visibility = View.VISIBLE
                binding.ivPhone.visibility = View.VISIBLE
            } else {
                binding.textViewPhone.visibility = View.GONE
                binding.ivPhone.visibility = View.GONE
            }

            if (canWhatsApp) {
                binding.ivWhatsapp.setOnClickListener { openWhatsApp() }
                binding.ivWhatsapp.visibility = View.VISIBLE
            } else {
                binding.ivWhatsapp.visibility = View.GONE
            }

            // The given rating is shown only for status 4. Example: courierWorkRating 4 gives the
            // text ending "4/5".
            if (order.courierWorkRating != null) {
                val courierWorkRating: Int = order.courierWorkRating!!
                if (order.status == 4) {
                    binding.textViewRate.text = "Вы оценили курьера: " + courierWorkRating + "/5"
                    binding.textViewRate.visibility = View.VISIBLE
                } else {
                    binding.textViewRate.visibility = View.GONE
                }
            } else {
                binding.textViewRate.visibility = View.GONE
            }

            // An empty or null avatar falls back to the profile drawable, and no click handler is
            // set in that case.
            if (order.courier.avatar.isNullOrEmpty()) {
                binding.ivAvatar.setImageResource(R.drawable.profile)
            } else {
                try {
                    Glide.with(this)
                        .load(Uri.parse(order.courier.avatar))
                        .into(binding.ivAvatar)
                } catch (e: Exception) {
                    binding.ivAvatar.setImageResource(R.drawable.profile)
                }
                binding.ivAvatar.setOnClickListener { onAvatarClick() }
            }
        } else {
            binding.orderCourier.visibility = View.GONE
        }
    }

    /**
     * The WhatsApp link is opened with ACTION_VIEW. The button that calls this is visible only
     * when whatsappLink is not null.
     */
    private fun openWhatsApp() {
        val uri = Uri.parse(order.courier.whatsappLink)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun dialPhone(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    private fun onAvatarClick() {
        showPhotoDialog(order.courier.avatar!!)
    }

    /**
     * Builds the cargo text. The lines added depend on the number of route points; return amount,
     * shop name, inner id and services are each added only when present.
     */
    private fun updateOrderDetails() {
        val stringBuilder = StringBuilder()

        // With more than two points, the list shows cargo, weight and price, but no item count.
        if (order.dots.size > 2) {
            stringBuilder.append(getString(R.string.cargo)).append(' ')
                .append(order.comment).append('\n')
            stringBuilder.append(getString(R.string.total_weight)).append(' ')
                .append(order.weight).append(" гр\n")
            stringBuilder.append(getString(R.string.price_product)).append(' ')
                .append(order.price).append(" руб\n")
        } else if (order.dots.size == 2) {
            // With exactly two points, the item count comes from the second point's items. With
            // fewer than two points, none of these lines are added.
            stringBuilder.append(getString(R.string.cargo)).append(' ')
                .append(order.comment).append('\n')
            stringBuilder.append(getString(R.string.amount)).append(' ')
                .append(order.dots.get(1).items.size).append(" шт\n")
            stringBuilder.append(getString(R.string.total_weight)).append(' ')
                .append(order.weight).append(" гр\n")
            stringBuilder.append(getString(R.string.price_product)).append(' ')
                .append(order.price).append(" руб\n")
        }

        // The return amount is listed only when it is positive.
        if (order.returnAmount > 0) {
            stringBuilder.append(getString(R.string.amount_returned)).append(' ')
                .append(order.returnAmount).append(" руб\n")
        }
        // The literal string "null" is treated as missing, just like a null or blank value. The
        // same rule is used for shopInnerId below.
        if (!order.shopName.isNullOrBlank()) {
            if (order.shopName != "null") {
                stringBuilder.append(getString(R.string.organization)).append(' ')
                    .append(order.shopName).append('\n')
            }
        }

        if (!order.shopInnerId.isNullOrBlank()) {
            if (order.shopInnerId != "null") {
                stringBuilder.append(getString(R.string.internal_order_number)).append(' ')
                    .append(order.shopInnerId).append('\n')
            }
        }

        // A null services list is treated as empty. Names are joined with ", ", the default
        // separator of joinToString.
        val services = order.services ?: ArrayList()
        if (services.isNotEmpty()) {
            val serviceNames = services.joinToString { it.name }
            if (!serviceNames.isBlank()) {
                stringBuilder.append(getString(R.string.additional_services) + serviceNames + "\n")
            }
        }
        // trim drops the newline left by the last appended line.
        binding.textViewGruz.text = stringBuilder.toString().trim()
    }

    /**
     * Shows the spinner and hides the content until a success state redraws it. The result arrives
     * as a state through observeState.
     */
    private fun loadOrder() {
        binding.swipeRefreshLayout.isRefreshing = true
        binding.rootLL.visibility = View.GONE
        viewModel.getOrder(orderId)
    }


    /**
     * Example: a totalSum of 350 gives the delivery cost line ending "350 руб". A payment type,
     * when present, is lowercased, stripped of the leading peshkariki string and added on a second
     * line.
     */
    private fun updatePriceText() {
        val priceText = StringBuilder()
        priceText.append(getString(R.string.coast_delivery)).append(' ')
            .append(order.totalSum).append(" руб")
        val paymentTypeForUser = order.paymentTypeForUser
        if (!paymentTypeForUser.isNullOrBlank()) {
            // Locale.ROOT makes the lowercasing the same whatever the device language.
            val paymentType = paymentTypeForUser.lowercase(Locale.ROOT)
            priceText.append("\nСпособ оплаты: " +
                paymentType.removePrefix(getString(R.string.peshkariki)).trim()
            )
        }
        binding.paymentDetailsText.text = priceText.trim()
    }

    /**
     * Statuses 4 and 5 open the order form in repeat mode; other statuses open it in edit mode.
     */
    private fun setupEditClick() {
        val isRepeat = order.status == 5 || order.status == 4
        binding.llEdit.setOnClickListener { onEditClick(isRepeat) }
    }

    /**
     * Checks the status again when clicked. The token and API URL come from the activity settings,
     * and the order form is opened with them.
     */
    private fun onEditClick(isRepeat: Boolean) {
        if (order.status == 0 || order.status == 1 || order.status == 100 || order.status == 5 || order.status == 4) {
            val direction: NavDirections = OrderClientFragmentDirections.actionToClientOrderForm(
                mainActivity.settings.token,
                mainActivity.settings.apiUrl, orderId, isRepeat
            )
            findNavController().navigate(direction)
        } else {
            showToast(getString(R.string.order_already_progress))
        }
    }

    /**
     * Places the camera at a fixed point for each city code in the settings. An unknown code
     * leaves the camera where it is.
     */
    private fun moveToCityCenter() {
        when (mainActivity.settings.city) {
            "1" -> moveCamera(Point(55.5587, 37.3788))
            "2" -> moveCamera(Point(59.9386, 30.3141))
            "3" -> moveCamera(Point(56.8519, 60.6122))
            "4" -> moveCamera(Point(45.0448, 38.9760))
            "5" -> moveCamera(Point(55.1540, 61.4291))
            "6" -> moveCamera(Point(56.3287, 44.0020))
            "78" -> moveCamera(Point(55.7887, 49.1221))
        }
    }

    /**
     * The photo strip is hidden for a null or empty list. In this method, only a
     * NullPointerException thrown while submitting the list hides it as well.
     */
    private fun updatePhotos(order: OrderX) {
        if (order.photos.isNullOrEmpty()) {
            binding.recyclerViewPhotos.visibility = View.GONE
        } else {
            try {
                photoAdapterDelegate.submitList(order.photos)
            } catch (e: NullPointerException) {
                binding.recyclerViewPhotos.visibility = View.GONE
            }
        }
    }

    /**
     * Only the subtitle callback does anything: it opens the tapped photo URL in the popup.
     */
    private fun setupPhotosAdapter() {
        binding.recyclerViewPhotos.adapter = photoAdapterDelegate
        photoAdapterDelegate.setListener(object : TextListener {
            override fun onTitleChanged(url: String) {
            }

            override fun onSubtitleChanged(url: String) {
                showPhotoDialog(url)
            }
        })
    }

    /**
     * Pull-to-refresh uses the same loadOrder path as onResume.
     */
    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener { loadOrder() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
    }

    /**
     * Reloads on every resume, so changes made on the order form or ticket screens show up when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadOrder()
    }

    /**
     * MapKit is started before the map view.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.mapview.onStart()
    }

    /**
     * The order is the reverse of onStart: the map view stops first, then MapKit.
     */
    override fun onStop() {
        binding.mapview.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * Setup order matters here. Injection must come before the view model is created, orderId must
     * be read before setupHeader builds the title, and the state observer must be registered
     * before onResume calls loadOrder.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val myApplication = activity?.application as MyApplication
        myApplication.appComponent.inject(this)
        // The view model is scoped to the activity, not to this fragment, so its last state
        // outlives this view.
        viewModel = ViewModelProvider(requireActivity(), factory).get(
            OrderClientFragmentViewModel::class.java
        )
        // Relies on mapKit having been set in onAttach.
        mapKit.resetLocationManagerToDefault()
        binding.mapview.map.isRotateGesturesEnabled = false
        moveToCityCenter()

        // A missing oid leaves orderId empty, and that empty id is still sent to the view model.
        orderId = tokenStoreDelegate.oid ?: ""

        // The action views are hidden first, and the toolbar and refresh handling are wired before
        // any order arrives.
        hideActionViews()
        setupHeader()
        setupRefresh()
        // Rechecks refresh availability on every scroll of rootLL.
        binding.rootLL.viewTreeObserver.addOnScrollChangedListener { handleScrollChanged() }
        // Map gestures are handled by handleTouch. It keeps the scrolling page and pull-to-refresh
        // from taking over map drags.
        binding.llMap.setOnTouchListener { view, event -> handleTouch(view, event) }

        // Each view model state maps to one reaction. Most action results dismiss the loading
        // dialog and reload the order. Navigation states call resetState after navigating.
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is OrderClientState.SuccessGetOrderState -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // The order field must be set here, before the helpers below, because they
                    // read it instead of the state.
                    order = (state as OrderClientState.SuccessGetOrderState).order
                    showCourierOnMap(state.order.courier)
                    refreshActionButtons()
                    updateStatusText(order)
                    updatePhotos(order)
                    binding.imageTrans.visibility = View.GONE
                    // A nonzero courierAddition tints the courier card light grey.
                    if (order.courierAddition != 0) {
                        binding.orderCourier.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.gray_light)
                        )
                    }
                    drawMapMarkers(order)
                    updateCourierInfo()
                    setupDotsAdapter(
                        (state as OrderClientState.SuccessGetOrderState).order
                    )
                    binding.imageViewSetting.visibility = View.VISIBLE
                    val courierWorkRating: Int? = order.courierWorkRating

                    // A finished order at status 4 with no rating, or a rating of 0, opens the
                    // rating dialog on its own. Archived orders are skipped.
                    if (order.status == 4 &&
                        (courierWorkRating == null || courierWorkRating.toInt() == 0)
                    ) {

                        if (order.isArchiveOrder != true) {
                            showRatingDialog()
                        }

                    }
                }

                is OrderClientState.ErrorGetOrderState -> {
                    val courier = (state as OrderClientState.ErrorGetOrderState).messageError
                    binding.swipeRefreshLayout.isRefreshing = false
                    mainActivity.showErrorDialog(courier)
                }

                is OrderClientState.ErrorState -> {
                    dismissLoading()
                    mainActivity.showErrorDialog((state as OrderClientState.ErrorState).errorMessage)
                }

                is OrderClientState.PointSelectedState -> {
                    // The courier icon is drawn at the point carried by the state. A null point
                    // adds nothing.
                    val optimisedCourier: Bitmap =
                        requireContext().drawableToBitmap(R.drawable.ic_optimised_cour)!!
                    (state as OrderClientState.PointSelectedState).point?.let {
                        binding.mapview.map.mapObjects.addPlacemark(
                            it,
                            ImageProvider.fromBitmap(optimisedCourier)
                        )
                    }
                }

                is OrderClientState.SuccessRatingCourierOrderState -> {
                    showToast("Вы поставили ${(state as OrderClientState.SuccessRatingCourierOrderState).rating} за этот заказ")
                    loadOrder()
                }

                is OrderClientState.ErrorRatingCourierOrderState ->
                    mainActivity.showErrorDialog((state as OrderClientState.ErrorRatingCourierOrderState).errorMessage)

                is OrderClientState.DoneState,
                is OrderClientState.OpenedState,
                is OrderClientState.DismissedState ->
                {

                    // These three states are handled the same way: close the loader and fetch the
                    // order again.
                    dismissLoading()
                    loadOrder()
                }

                is OrderClientState.CancelledState -> {
                    dismissLoading()
                    badInternetAction.run()
                }

                is OrderClientState.LoadingState -> {
                    showDownloadDialog(requireContext(), (state as OrderClientState.LoadingState).message)
                }

                is OrderClientState.EmptyState -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToast(getString(R.string.error))
                }

                is OrderClientState.OrderClosedState -> {
                    // Closing the order leaves the screen.
                    dismissLoading()
                    findNavController().popBackStack()
                    // Reset after navigating, because the view model lives on with the activity.
                    viewModel.resetState()
                }

                is OrderClientState.TicketState -> {
                    // Opens the ticket chat with the ticket from the state and this orderId. The
                    // other arguments are empty or null.
                    val direction: NavDirections =
                        OrderClientFragmentDirections.actionToMessageTicket(
                            "", orderId,
                            (state as OrderClientState.TicketState).ticket,
                            "", "", null
                        )
                    findNavController().navigate(direction)
                    viewModel.resetState()
                }
                is OrderClientState.ErrorPlain -> {
                    // With no ticket, the chat screen is opened with "11" as the first argument
                    // and an empty ticket.
                    val direction: NavDirections =
                        OrderClientFragmentDirections.actionToMessageTicket(
                            "11",
                            orderId,
                            "",
                            "", "", null
                        )
                    findNavController().navigate(direction)
                    viewModel.resetState()
                }

                is OrderClientState.RetryState -> {
                    dismissLoading()
                    showToast(getString(R.string.courier_removed_from_favorites))
                    loadOrder()
                }
                is OrderClientState.RemovedFromBlacklistState -> {
                    dismissLoading()
                    showToast(getString(R.string.courier_removed_from_blacklist))
                    loadOrder()
                }
                is OrderClientState.AddedToFavoritesState -> {
                    dismissLoading()
                    showToast(getString(R.string.courier_added_to_favorites))
                    loadOrder()
                }
                is OrderClientState.AddedToBlacklistState -> {
                    dismissLoading()
                    showToast(getString(R.string.courier_added_blacklist))
                    loadOrder()
                }
                is OrderClientState.CompletedState -> {
                    showToast(getString(R.string.error_take_order))
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is OrderClientState.InitialState ->{
                    dismissLoading()
                    showToast(getString(R.string.error))
                }
                is OrderClientState.SubmittingState -> {}
                is OrderClientState.RefreshingState -> {}
            }
        }

        // Results from the fast search sheet come back through this entry's saved state handle.
        val navController = findNavController()
        val currentBackStackEntry = navController.currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle

        // The observer is bound to the back stack entry, not to the view, and only a true value
        // reloads the order.
        savedStateHandle?.getLiveData<Boolean>("RESULT_FROM_BOTTOM_SHEET_FRAGMENT")?.observe(
            currentBackStackEntry!!,
            Observer { onBottomSheetResult(it) })

        // The photo adapter is attached last, after the state observer is already registered.
        setupPhotosAdapter()
    }

    /**
     * MapKit is initialized here, before super.onAttach. That has to happen before the layout
     * containing the MapView is inflated, and onViewCreated later reads mapKit.
     */
    override fun onAttach(context: Context) {
        MapKitFactory.initialize(requireContext().applicationContext)
        mapKit = MapKitFactory.getInstance()
        super.onAttach(context)
        // The host activity is kept as MainActivity. Settings, error dialogs and dialog builders
        // are reached through it.
        if (context is Activity) {
            this.mainActivity = context as MainActivity
        }
    }

    /**
     * Safe to call when no loading dialog was ever shown.
     */
    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The loading dialog cannot be cancelled by the user, so it closes only through dismissLoading
     * when a later state arrives.
     */
    private fun showDownloadDialog(context: Context, messageResId: Int) {
        loadingDialog = DialogBuilder(context, this).show {
            title(text = getString(R.string.download))
            message(text = getString(messageResId))
            cancelable(false)
        }
    }

    /**
     * Plain cancel confirmation, used when there is no cancelMsg and no courier-not-appeared
     * input. The reason is sent empty.
     */
    private fun showCancelConfirmDialog() {
        DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.verification))
            message(text = getString(R.string.you_sure_want_cancel_this_order))
            positiveButton(text = getString(R.string.yes)) {
                viewModel.cancelOrder(orderId, "")
                dismiss()
            }
            negativeButton(text = getString(R.string.no)) {
                dismiss()
            }
        }
    }

    /**
     * Warns about the courier-not-appeared case before cancelling. Confirming sends an empty
     * reason, just like the plain confirmation.
     */
    private fun showCourierNotAppearedDialog() {
        DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.info))
            message(text = getString(R.string.cancel_order_fine_courier))
            // This positive button does not call dismiss itself, unlike the one in
            // showCancelConfirmDialog.
            positiveButton(text = getString(R.string.yes)) {
                viewModel.cancelOrder(orderId, "")
            }
            negativeButton(text = getString(R.string.no)) {
                dismiss()
            }
        }
    }


    companion object
}
