/*
 * Shows orders as Yandex MapKit placemarks and lets the courier open or take them from a bottom
 * card. onViewCreated injects the view model, sets up the toolbar and map, and creates one
 * clusterized placemark collection. It then registers the observers before one load call chosen
 * from the navigation arguments. Each OrdersState result goes through showOrders, which rebuilds
 * the placemarks and stores each point's orders in the placemark's userData so the shared tap
 * listener can pass them to showOrderDetails. Taking an order calls viewModel.takeOrder, and its
 * OrderTakeEvent results drive navigation or dialogs; MapKit start and stop calls follow the
 * fragment's onStart and onStop.
 */
package com.app.peshkariki.Fragment.mapYandex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.DialogBuilder
import app.map.MapYandexFragmentArgs
import app.map.MapYandexViewModelFactory
import app.map.PlacemarkCountView
import app.ui.BaseBindingFragment
import app.ui.ViewEvent
import app.ui.binding.MapBinding
import app.util.MapMarkerBitmaps
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.MyApplication
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import ordertake.OrderTakeEvent
import javax.inject.Inject

/**
 * Map of orders: the courier's own orders (myOrder == 1), the available ones (availableOrder == 1)
 * or one untaken order (orderId); each order is a placemark at its first dot, and a tap on it opens
 * the orders standing there in the bottom card, from which an available order is taken.
 */
class MapYandexFragment : BaseBindingFragment<MapBinding>() {

    /**
     * Filled by the app component's inject call in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: MapYandexViewModelFactory
    /**
     * Created in onViewCreated from viewModelFactory, so it exists only after injection.
     */
    private lateinit var viewModel: MapYandexViewModel

    /**
     * myOrder, availableOrder and orderId decide which list loadOrders requests; title sets the
     * toolbar text.
     */
    private val args: MapYandexFragmentArgs by navArgs()

    /**
     * Created once in onViewCreated on the map's objects; showOrders clears and refills it on
     * every load result.
     */
    private lateinit var clusterizedCollection: ClusterizedPlacemarkCollection

    /**
     * Built on first access, when onViewCreated passes it to addClusterizedPlacemarkCollection;
     * the listener then runs for every cluster the collection forms.
     */
    private val clusterListener: ClusterListener by lazy {
        ClusterListener { cluster ->
            val countView = PlacemarkCountView(requireContext())
            // The cluster's icon becomes a view holding its placemark count, e.g. three merged
            // points show "3".
            countView.setTextCount(cluster.placemarks.size.toString())
            cluster.appearance.setView(ViewProvider(countView))
        }
    }

    /** The orders of the tapped placemark's point go to the bottom card. */
    private val placemarkTapListener = MapObjectTapListener { mapObject, _ ->
        @Suppress("UNCHECKED_CAST")
        val orders = (mapObject as PlacemarkMapObject).userData as? List<OrderX>
        // Placemarks whose userData is not a non-empty order list are ignored and leave the card
        // unchanged.
        if (!orders.isNullOrEmpty()) showOrderDetails(orders)
        // Returning true marks the tap as handled, so it is not passed on to the map.
        true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MapBinding =
        MapBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        // MapKit is initialized before the map view is inflated.
        MapKitFactory.initialize(context.applicationContext)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the map view, and onStop stops them in the reverse order.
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
        (requireActivity().application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[MapYandexViewModel::class.java]

        // Any title other than the literal string "null" is shown; that string selects the fixed
        // default title.
        binding.tvToolbarTitle.text = if (args.title != "null") args.title else "Карта заказов"
        binding.imageViewBack.setOnClickListener { findNavController().navigateUp() }
        // The filter applies to the available orders only.
        binding.imageViewFilter.visibility = if (args.availableOrder == 1) View.VISIBLE else View.GONE
        binding.imageViewFilter.setOnClickListener {
            findNavController().navigate(MapFragmentDirections.toOrderFilterFragment(true))
        }
        // The card stays hidden until a placemark is tapped or a single untaken order loads.
        binding.orderDetailsBottom.visibility = View.GONE
        binding.mapView.map.isRotateGesturesEnabled = false
        // All placemarks go into this collection, so nearby ones merge into counted clusters
        // through clusterListener.
        clusterizedCollection = binding.mapView.map.mapObjects.addClusterizedPlacemarkCollection(clusterListener)

        observeViewModel()
        // Loading starts only after the observers are in place; the state branches below are the
        // only path that draws placemarks.
        loadOrders()
    }

    private fun loadOrders() {
        // Checked in order: myOrder wins over availableOrder, which wins over orderId. With
        // myOrder 0, availableOrder 0 and an empty orderId, the available orders load.
        when {
            args.myOrder == 1 -> viewModel.loadMyOrders()
            args.availableOrder == 1 -> viewModel.loadAvailableOrders()
            args.orderId.isNotEmpty() -> viewModel.loadUntakenOrder(args.orderId)
            else -> viewModel.loadAvailableOrders()
        }
    }

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is OrdersState.Success -> showOrders(state.orders.orEmpty())
                is OrdersState.SuccessLoadUntakenOrder -> state.order?.let {
                    // A single untaken order is placed on the map and opened in the card at once,
                    // since there is nothing to pick between.
                    showOrders(listOf(it))
                    showOrderDetails(listOf(it))
                }
                is OrdersState.Error -> {
                    // Not checked online: step 1 (profile) first, then the avatar.
                    val direction = if (state.code == 1) {
                        MapFragmentDirections.toCheckOnlineProfileFragment()
                    } else {
                        MapFragmentDirections.toCheckOnlineAvatarFragment()
                    }
                    // The state is reset before navigating, so the same Error is not handled again
                    // when the view is recreated.
                    viewModel.resetState()
                    findNavController().navigate(direction)
                }
                is OrdersState.Retry -> DialogBuilder(requireContext(), viewLifecycleOwner).show {
                    message(text = "Отсутствует интернет. Проверьте подключение...")
                    // Retry reruns the same argument-based load.
                    positiveButton(text = "Повторить") { loadOrders() }
                }
                else -> Unit
            }
        }
        // An ErrorEvent's text is its message, else its string resource, else empty; other events
        // use their own message. Empty text shows no toast.
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            val text = (event as? ViewEvent.ErrorEvent)?.let { e ->
                e.message.ifEmpty { e.messageResId?.let { getString(it) } ?: "" }
            } ?: event.message
            if (text.isNotEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        }
        // Results of takeOrder: success opens the order's details, the three error kinds share a
        // plain OK dialog, and the bank-card case shows a title and message without buttons.
        viewModel.result.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OrderTakeEvent.ShowOrderDetailsFragment -> findNavController().navigate(
                    MapFragmentDirections.toCourierOrderDetailsFragment(event.orderId)
                )
                is OrderTakeEvent.ShowErrorDialog -> showMessage(event.message)
                is OrderTakeEvent.ShowRefillDialog -> showMessage(event.message)
                is OrderTakeEvent.ShowAutoRefillErrorDialog -> showMessage(event.message)
                is OrderTakeEvent.ShowBankCardRequiredDialog -> DialogBuilder(requireContext(), viewLifecycleOwner).show {
                    title(text = event.title)
                    message(text = event.message)
                }
                else -> Unit
            }
        }
    }

    private fun showMessage(message: String) {
        DialogBuilder(requireContext(), viewLifecycleOwner).show {
            message(text = message)
            positiveButton(text = "OK")
        }
    }

    /** One placemark per point: orders whose first dot stands at the same place share it. */
    private fun showOrders(orders: List<OrderX>) {
        // Clearing first makes every load replace the placemarks instead of adding to them; the
        // card is hidden because its orders may no longer be on the map.
        clusterizedCollection.clear()
        binding.orderDetailsBottom.visibility = View.GONE
        // Orders without dots have no position and are dropped. If none remain, a toast reports
        // that there are no orders and the map stays empty.
        val withDots = orders.filter { it.dots.isNotEmpty() }
        if (withDots.isEmpty()) {
            Toast.makeText(requireContext(), "Заказов нет", Toast.LENGTH_SHORT).show()
            return
        }
        // The key is the exact lat/lng pair of the first dot: two orders at 55.75, 37.61 share one
        // placemark, while one at 55.7501 gets its own.
        withDots.groupBy { it.dots.first().coordinates.lat to it.dots.first().coordinates.lng }
            .forEach { (position, atPoint) ->
                val first = atPoint.first()
                // A lone order shows its courier earnings, e.g. "350"; a group shows its size,
                // e.g. "3". Both use the first order's first address.
                val price = if (atPoint.size == 1) first.courierEarnings.toString() else atPoint.size.toString()
                val bitmap = MapMarkerBitmaps.createPriceMarker(price, first.dots.first().address, requireContext())
                val placemark = clusterizedCollection.addPlacemark(
                    Point(position.first, position.second), ImageProvider.fromBitmap(bitmap)
                )
                // The whole group is stored on the placemark, and placemarkTapListener casts it
                // back to List<OrderX>.
                placemark.userData = atPoint
                placemark.addTapListener(placemarkTapListener)
            }
        // Clustering runs once, after every placemark is added: placemarks within 60 screen units
        // merge at zoom levels up to 15 and show separately when zoomed in further.
        clusterizedCollection.clusterPlacemarks(60.0, 15)
        // The camera centres on the first order that has a dot, in input order.
        moveCamera(withDots.first())
    }

    private fun showOrderDetails(orders: List<OrderX>) {
        binding.orderDetailsBottom.visibility = View.VISIBLE
        binding.orderDetailsBottom.showOrders(
            orders,
            clearEarningsMode = false,
            onButtonClick = { order -> onOrderButtonClick(order) },
            onOrderQualitiesClick = { order ->
                findNavController().navigate(MapFragmentDirections.toCourierOrderDetailsFragment(order.id.toString()))
            },
            onCloseDetailsClick = { binding.orderDetailsBottom.visibility = View.GONE },
            onChangeOrderButtonClick = { order -> moveCamera(order) },
        )
    }

    /** The courier's own order opens its details; any other is taken after a confirmation. */
    private fun onOrderButtonClick(order: OrderX) {
        // For the courier's own orders the button only opens the details; taking an order applies
        // only in the other modes.
        if (args.myOrder == 1) {
            findNavController().navigate(MapFragmentDirections.toCourierOrderDetailsFragment(order.id.toString()))
            return
        }
        DialogBuilder(requireContext(), viewLifecycleOwner).show {
            message(text = "Взять заказ №${order.id}?")
            positiveButton(text = "Взять") {
                // The result of the take comes back through viewModel.result and is handled in
                // observeViewModel.
                viewModel.takeOrder(order.id.toString(), "Заказ №${order.id}", false)
            }
            negativeButton(text = "Отмена")
        }
    }

    private fun moveCamera(order: OrderX) {
        // An order without dots leaves the camera where it is.
        val dot = order.dots.firstOrNull() ?: return
        // Zoom 12 with no azimuth or tilt, using a smooth one-second animation.
        binding.mapView.map.move(
            CameraPosition(Point(dot.coordinates.lat, dot.coordinates.lng), 12f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
    }
}
