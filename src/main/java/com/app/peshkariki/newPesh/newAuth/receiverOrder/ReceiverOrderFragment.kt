/*
 * Shows an order to its receiver: courier details, a list of delivery points with phone numbers,
 * and a map with numbered point markers and a courier marker. onViewCreated injects dependencies,
 * builds the ViewModel, picks a load path from the navigation arguments, then subscribes to
 * one-off events and to order state. Each state emission re-renders the courier block, the point
 * list and the map. The map follows onStart and onStop, and a dots animator runs while no courier
 * name is known. Injection must come before the ViewModel is built, and the ViewModel before the
 * arguments are read.
 */
package com.app.peshkariki.newPesh.newAuth.receiverOrder

import app.adapter.OrderListAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.ReceiverOrderArgs
import app.ui.BindingFragment
import app.order.callbacks.AddressListener
import com.app.peshkariki.Model.Coordinates
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.util.DotsLoadingAnimator
import app.util.FlowObserver
import app.util.MapMarkerBitmaps
import app.util.moveToCoordinates
import app.ui.binding.ReceiverOrderInfoBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import app.factory.ViewModelFactory
import app.dialog.DialogBuilder
import app.ui.extensions.drawableToBitmap
import app.ui.extensions.isIntentResolvable
import app.ui.extensions.showToast
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import orderTracking.OrderTrackingState

class ReceiverOrderFragment :
    BindingFragment<ReceiverOrderInfoBinding>(ReceiverOrderInfoBinding::inflate) {

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: ReceiverOrderViewModel

    private val argsLazy by navArgs<ReceiverOrderArgs>()
   /**
    * List callbacks: onCityChanged receives a phone number here. It opens the dialer when some app
    * resolves ACTION_DIAL, otherwise it copies the number to the clipboard and shows a toast.
    * Unlike callPhone, the number is used exactly as given, without viewModel.formatPhone.
    */
   private val contactAdapter = OrderListAdapter(object : AddressListener{
       override fun onCityChanged(phone: String) {
           val intent = Intent(Intent.ACTION_DIAL).apply {
               data = "tel:${phone}".toUri()
           }
           if (requireContext().isIntentResolvable(intent)) {
               startActivity(intent)
           } else {
               val clipboardManager =
                   requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
               val clipData = ClipData.newPlainText("peshkariki", phone)
               clipboardManager.setPrimaryClip(clipData)
               showToast("Номер телефона скопирован")
           }
       }

       override fun onStreetChanged(adress: String) {
       }

       override fun onAddressPicked(adress: String, coordinates: Coordinates) {
       }

       }, )
    /**
     * Lazy, so getString runs only on first use, when the fragment is attached.
     */
    private val lookingForCourierLabel: String by lazy { getString(R.string.looking_for_courier) }
    private var courierAnimatorInstance: ValueAnimator? = null
    /**
     * Built on first access, bound to the current binding's search text view, and cached in
     * courierAnimatorInstance so later calls reuse the same animator.
     */
    private val courierAnimator: ValueAnimator
        get() = courierAnimatorInstance ?: DotsLoadingAnimator.createDotsAnimator(
            binding.courierSearchText, lookingForCourierLabel
        ).also { courierAnimatorInstance = it }
    /**
     * Kept so each render can remove the previous courier marker before adding a new one; without
     * it, courier markers would pile up on every state update.
     */
    private var courierPlacemark: PlacemarkMapObject? = null
    override fun onAttach(context: Context) {
        // MapKit is initialised here, before super.onAttach and before the layout containing the
        // map view is inflated later in the lifecycle.
        MapKitFactory.initialize(requireContext().applicationContext)
        super.onAttach(context)
    }

    /**
     * The animator holds the courier search text view, so it is ended and dropped before the view
     * is torn down so that it never updates a destroyed view; the next view gets a new one.
     */
    override fun onDestroyView() {
        courierAnimatorInstance?.end()
        courierAnimatorInstance = null
        // The placemark belongs to the old view's map, so the reference is dropped along with it.
        courierPlacemark = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The animator restarts only while the search text is showing, meaning no courier name is
        // known yet.
        if (binding.courierSearchText.isVisible) {
            courierAnimator.start()
        }
    }
    override fun onStart() {
        super.onStart()
        // MapKit and the map view start together here and stop in reverse order in onStop.
        MapKitFactory.getInstance().onStart()
        binding.mapview.onStart()
    }

    override fun onStop() {
        binding.mapview.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = activity?.application as MyApplication
        // Fills the lateinit factory; reading it before this line would throw.
        application.appComponent.inject(this)

        viewModel = ViewModelProvider(this, factory).get(ReceiverOrderViewModel::class.java)
        
        binding.recyclerDots.adapter = contactAdapter
        binding.mapview.map.isRotateGesturesEnabled = false
        // Must follow ViewModel creation because every load path calls into viewModel.
        loadOrderFromArgs(arguments)
        


        binding.backIcon.setOnClickListener { onBackClick(it) }
        binding.courierPhoneNumber.setOnClickListener { onPhoneClick(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
        
        initScrollTouch()
        observeEvents()
        observeOrderState()
    }

    private fun showErrorDialog(message: String) {
        // Hides the whole screen behind the non-cancelable dialog; its only button closes it and
        // pops back.
        binding.root.isVisible = false
        DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.error))
            message(text = message)
            cancelable(false)
            positiveButton(text = getString(R.string.close)) {
                dismiss()
                findNavController().popBackStack()
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initScrollTouch() {
        binding.transparentView.setOnTouchListener { view, event -> onScrollTouch(view, event) }
    }

    // Не даём родителям перехватывать жесты, пока пользователь двигает карту
    private fun onScrollTouch(view: View, event: MotionEvent) = when (event.action) {
        MotionEvent.ACTION_UP -> {
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(false)
            binding.swipeRefreshLayout.requestDisallowInterceptTouchEvent(false)
            true
        }

        // Returning false leaves DOWN and MOVE unconsumed so other views can still handle them,
        // while the parents stay blocked from stealing the gesture until UP releases them.
        MotionEvent.ACTION_DOWN -> {
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
            binding.swipeRefreshLayout.requestDisallowInterceptTouchEvent(true)
            false
        }

        MotionEvent.ACTION_MOVE -> {
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
            binding.swipeRefreshLayout.requestDisallowInterceptTouchEvent(true)
            false
        }

        else -> true
    }

    private fun observeEvents() = binding.run {
        // Collected with the view lifecycle. ShowLoading drives the refresh spinner, ShowError
        // blocks with a dialog that leaves the screen, and ShowErrorToast only shows a short
        // message.
        FlowObserver(viewLifecycleOwner, viewModel.eventFlow.onEach {
            when (it) {
                is ReceiverOrderEvent.ShowLoading -> {
                    swipeRefreshLayout.isRefreshing = it.loading
                }
                is ReceiverOrderEvent.ShowError -> {
                    showErrorDialog(it.message)
                }
                is ReceiverOrderEvent.ShowErrorToast -> {
                    showToast(it.message)
                }
            }
        }) {}
    }

    private fun observeOrderState() = binding.run {
        // The first point is moved to only when the list is non-empty. Point markers are numbered
        // from one, so the point at index 2 gets the label "3".
        viewModel.observeState(viewLifecycleOwner) { state ->
            toolbarTitle.text = getString(R.string.order_number_template, state.orderId)
            
            renderOrderState(state)
            
            tvStatusTime.isVisible = !state.courierArrivalTime.isNullOrEmpty()
            tvStatusTime.text = state.courierArrivalTime
            contactAdapter.submitList(state.dots)
            if (state.dots.isNotEmpty()) {
                moveToCoordinates(state.dots.first().coordinates, binding.mapview)
            }
            state.dots.map { it.coordinates }.forEachIndexed { index, dot ->
                mapview.map.mapObjects.addPlacemark(
                    Point(dot.lat, dot.lng),
                    ImageProvider.fromBitmap(
                        MapMarkerBitmaps.createPointMarker((index + 1).toString(), requireContext())
                    )
                )
            }
        }
    }

    private fun renderOrderState(state: OrderTrackingState) = binding.run {
        val courier = state.courier
        // The flag passed is true when the courier has a non-blank name, which shows the courier
        // details; otherwise the search text and animator are shown.
        setSearchingState(courier?.fio.isNullOrBlank().not())
        // The rating is appended only when viewModel.getCourierPhone() is null and a courier
        // exists, e.g. rating 4.8 gives "(4.8 ★)"; a missing rating gives an empty string.
        val rating = if (viewModel.getCourierPhone() == null && courier != null) {
            courier.rating?.let { "($it ★)" }.orEmpty()
        } else {
            ""
        }
        val nameHtml = "<b>${courier?.fio}</b> $rating"
        // The flags overload of Html.fromHtml needs API 24; older devices use the single-argument
        // form.
        courierName.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(nameHtml, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(nameHtml)
        }
        val avatar = courier?.avatar
        // A null or blank avatar URL falls back to the bundled profile drawable instead of calling
        // Glide.
        if (avatar.isNullOrBlank()) {
            courierAvatar.setImageResource(R.drawable.profile)
        } else {
            Glide.with(this@ReceiverOrderFragment).load(avatar).into(courierAvatar)
        }
        // A missing phone is passed as an empty string; if formatting returns null, setPhoneText
        // blanks the field.
        setPhoneText(viewModel.formatPhoneHtml(courier?.phone ?: ""))
        val markerCourier = requireContext().drawableToBitmap(R.drawable.ic_optimised_cour)
        // Добавляем курьера
        courierPlacemark?.let { mapview.map.mapObjects.remove(it) }
        courierPlacemark = null
        courier?.coordinates?.also {
            // Coordinates of exactly (0.0, 0.0) are treated as "no position", so no courier marker
            // is drawn.
            if (it != Coordinates(0.0, 0.0)) {
                courierPlacemark = mapview.map.mapObjects
                    .addPlacemark(
                        Point(it.lat, it.lng),
                        ImageProvider.fromBitmap(markerCourier)
                    )
            }
        }

    }

    private fun setPhoneText(spanned: Spanned?) {
        binding.courierPhoneNumber.text = spanned ?: ""
    }

    private fun setSearchingState(searching: Boolean) = binding.run {
        if (searching) {
            courierAvatar.visibility = View.VISIBLE
            courierAnimator.end()
        } else {
            // With no courier name, the avatar stays visible only while the order is not
            // completed.
            courierAvatar.isVisible = !viewModel.isOrderCompleted()
            courierAnimator.start()
        }
        courierName.isVisible = searching
        courierPhoneNumber.isVisible = searching
        courierSearchText.isVisible = !searching
    }

    /**
     * Three paths. An orderId plus phone from the arguments loads directly. Otherwise a JSON order
     * is parsed, its crmCourier is stored, the list is shown, and the order id and first point's
     * phone are used to load. Failing both, only the search phone is stored and nothing loads. A
     * null bundle does nothing.
     */
    private fun loadOrderFromArgs(args: Bundle?) {
        args?.let {
            val orderId = argsLazy.orderId
            val phone = argsLazy.phone
            if (!orderId.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                viewModel.updateOrderInfo(orderId, phone)
                viewModel.loadOrder()
            } else {
                val orderJson = argsLazy.orderJson
                if (!orderJson.isNullOrBlank()) {
                    val order = Gson().fromJson(orderJson, OrderX::class.java)
                    viewModel.setCourierPhone(order.crmCourier)
                    binding.recyclerDots.visibility = View.VISIBLE
                    viewModel.updateOrderInfo(order.id.toString(), order.dots.first().phone)
                    viewModel.loadOrder()
                } else {
                    viewModel.setSearchPhone(argsLazy.searchPhone)
                }
            }
        }
    }

    private fun callPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // The dial URI uses the ViewModel-formatted number, while the clipboard fallback
            // copies the raw input.
            data = "tel:${viewModel.formatPhone(phone)}".toUri()
        }
        if (requireContext().isIntentResolvable(intent)) {
            startActivity(intent)
        } else {
            val clipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("peshkariki", phone)
            clipboardManager.setPrimaryClip(clipData)
            showToast("Номер телефона скопирован")
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onPhoneClick(view: View) {
        // Reads the phone from the latest state; with no state or courier, an empty string is
        // passed on.
        callPhone(viewModel.state.value?.courier?.phone ?: "")
    }

    private fun onRefresh() {
        // Pull-to-refresh only triggers a reload; the spinner is switched off by a later
        // ShowLoading event.
        viewModel.loadOrder()
    }
}
