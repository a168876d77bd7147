/*
 * Shows a courier's current duty: a list of route points, the duty period and guaranteed income,
 * plus actions to cancel the duty, read the rules and open the route in a map. After injection in
 * onViewCreated, a view model built from the injected factory drives the screen through two
 * streams: renderState draws each state snapshot, and observeEvents handles one-off status events
 * such as toasts, errors and the refresh spinner. A broadcast receiver is created once and
 * registered in onResume and unregistered in onPause; it refreshes the view model on certain
 * message types. Route points are read from the current state when the map button is tapped and
 * sent to the destination stored in default preferences.
 */
package app.rendavan

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.list.DelegatingDiffAdapter
import app.ui.BindingFragment
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.duty.DutyViewModelFactory
import app.duty.route.DutyDotItem
import app.duty.route.RendaVanItem
import app.duty.route.RendaVanState
import app.duty.route.RendaVanStatus
import app.ui.duty.createRendaVanDelegate as currentDotDelegate
import app.ui.duty.createRendaVanOtherDotDelegate as otherDotDelegate
import app.ui.duty.createDutySearchDelegate as routeFooterDelegate
import app.ui.duty.createDutyDotHeaderDelegate as routeHeaderDelegate
import app.ui.binding.RendaVanBinding
import app.ui.extensions.isIntentResolvable
import app.ui.extensions.showToast
import app.util.FlowObserver
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.Fragment.navigationApp.NavigationAppChooser
import com.app.peshkariki.mainactivity.MainViewModel
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager

class RendaVanFragment : BindingFragment<RendaVanBinding>(RendaVanBinding::inflate) {
    /**
     * Header, footer and both dot delegates share one diffing adapter; taps on current and other
     * dots both lead to openOrderDetails.
     */
    private val adapter = DelegatingDiffAdapter(
        routeHeaderDelegate(),
        routeFooterDelegate(),
        currentDotDelegate {
            openOrderDetails(it)
        },
        otherDotDelegate {
            openOrderDetails(it)
        }
    )

    @Inject
    lateinit var factory: DutyViewModelFactory

    /**
     * Built once by ensureMessageReceiver, then registered in onResume and unregistered in
     * onPause, so each resume and pause stay paired.
     */
    private var messageReceiver: BroadcastReceiver? = null

    /**
     * Lazy because requireActivity only works once the fragment is attached, not while the field
     * is initialised.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(requireActivity().application) }
    /**
     * Activity-scoped, so the duty flags set in observeEvents reach whatever else in the activity
     * uses the same view model.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated after injection; every handler that reads it runs only after that.
     */
    private lateinit var viewModel: RendaVanViewModel

    private fun renderState(state: RendaVanState) {
        adapter.setItems(state.dutyRoutes)

        // The map button appears only when the list holds at least one current dot, so showRoute
        // always has a current point first when the button is tapped.
        binding.btnRouteOnMap.visibility =
            if (state.dutyRoutes.filterIsInstance<RendaVanItem.RendaVanCurrentDot>()
                    .isEmpty()
            ) GONE else VISIBLE
        // Error label and content are mutually exclusive: off duty shows only the label, on duty
        // only the content.
        binding.errorLabel.visibility = if (!state.isOnDuty) VISIBLE else GONE
        binding.content.visibility = if (!state.isOnDuty) GONE else VISIBLE
        binding.dutyPeriod.text = state.dutyTimePeriod
        binding.ensuredIncome.text = requireContext().getString(R.string.guaranteedIncome, state.courierPayMinimumSum)
    }

    private fun ensureMessageReceiver() {
        if (messageReceiver != null) return
        messageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the "type" extra is read; refresh runs for the two listed values and any
                // other type is ignored.
                val type = intent?.extras!!.getString("type")
                if (type == "11" || type == "13") {
                    viewModel.refresh()
                }
            }
        }
    }

    private fun showCancelDutyDialog() {
        // Text sent by the server in the state wins; the local string resources are used only when
        // those fields are null.
        val title = viewModel.state.value.cancelDialogTitle ?: this.getString(R.string.dutyCancelTitle)
        val message = viewModel.state.value.cancelDialogBody ?: this.getString(R.string.dutyCancelMessage)
        DialogBuilder(requireContext(), this).show {
            title(text = title)
            message(text = message)
            // The dialog is dismissed before cancelDuty so it does not stay open while the request
            // runs.
            positiveButton(text = "Да, отменить") {
                dismiss()
                viewModel.cancelDuty()
            }
            negativeButton(text = "Нет")
        }
    }

    private fun setupCancelDutyLink() {
        val userSpan = SpannableString(getString(R.string.cancel_duty))
        // The empty onClick stops the span from trying to open its blank URL; the span only gives
        // the link look, and taps go to the view's click listener set below.
        val useVar = object : URLSpan("") {
            override fun onClick(widget: View) {
            }
        }
        userSpan.setSpan(
            useVar,
            0,
            getString(R.string.cancel_duty).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.cancelDutyButton.setText(userSpan)
        binding.cancelDutyButton.setOnClickListener(::onCancelDutyClick)
    }

    private fun setupRulesLink() {
        val span = object : URLSpan("") {
            override fun onClick(widget: View) {
            }
        }
        val userSpan = SpannableString("Читать правила")
        // The span covers the whole label, which is 14 characters long.
        userSpan.setSpan(span, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.rulesLink.setText(userSpan)
        binding.rulesLink.setOnClickListener(::onRulesClick)
    }

    private fun setupRouteList() {
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.rendaVanRecycler.adapter = adapter
        binding.rendaVanRecycler.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Handles one-off events, unlike renderState, which redraws from the whole state.
     */
    private fun observeEvents(event: RendaVanStatus) {
        when (event) {
            is RendaVanStatus.RendaVanProgress -> {
                // Progress copies current and total into the activity view model, then calls
                // release.
                mainViewModel.setDutySoon(event.current)
                mainViewModel.setOnDuty(event.total)
                viewModel.release()
            }

            is RendaVanStatus.RendaVanFailure -> {
                showToast(event.error)
            }

            is RendaVanStatus.RendaVanMessage -> {
                showToast(event.message)
            }

            is RendaVanStatus.RendaVanError -> {
                // Shows the error text in place of the content without changing the state, so the
                // next renderState may switch it back.
                binding.errorLabel.visibility = VISIBLE
                binding.errorLabel.text = event.error
                binding.content.visibility = GONE
            }

            is RendaVanStatus.RendaVanFlag -> {
                binding.swipeRoot.isRefreshing = event.enabled
            }
        }
    }

    private fun observeState() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED and is cancelled
            // when it falls below, so no state reaches a destroyed binding.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.onEach { renderState(it) }.launchIn(this)
            }
        }
    }

    private fun openOrderDetails(item: DutyDotItem) {
        val bundle = RootFragmentDirections.toCourierOrderDetailsFragment(item.dot.orderId)
        try {
            // Navigation uses the activity's root container, not this fragment's own controller;
            // failures are only logged, so the tap does nothing visible.
            Navigation.findNavController(
                requireActivity(), R.id.root_container
            ).navigate(bundle)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onCancelDutyClick(view: View) {
        showCancelDutyDialog()
    }

    private fun onRulesClick(view: View) {
        openDutyRulesInBrowser()
    }

    private fun onRefresh() {
        // Off duty there is nothing to reload, so the spinner is stopped here; on duty it is
        // cleared later by a RendaVanFlag event.
        if (viewModel.state.value.isOnDuty) viewModel.refresh()
        else binding.swipeRoot.isRefreshing = false
    }

    private fun onRouteButtonClick(view: View) {
        showRoute(viewModel.state.value.dutyRoutes)
    }

    private fun openDutyRulesInBrowser() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://delivery.example/dezhurnyj_kurier")

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.no_browser))
        }
    }

    private fun showRoute(list: List<RendaVanItem>) {
        // Current dots come first, then other dots, each in list order; for example two current
        // dots and one other dot give three points with the current ones at indexes 0 and 1.
        val coordinates = list
            .filterIsInstance<RendaVanItem.RendaVanCurrentDot>()
            .map {
                LatLng(
                    it.dutyOrder.dot.coordinates.lat,
                    it.dutyOrder.dot.coordinates.lng
                )
            } + list
            .filterIsInstance<RendaVanItem.RendaVanOtherDot>()
            .map {
                LatLng(
                    it.dutyOrder.dot.coordinates.lat,
                    it.dutyOrder.dot.coordinates.lng
                )
            }
        // -1: coordinates list screen, 0..2: a chosen navigation app, anything else: the system map
        val mapApplication = prefs.getInt("map", -1)

        when (mapApplication) {
            -1 -> {
                // Gson turns the point list into a JSON string so it can travel as a navigation
                // argument.
                val json = com.google.gson.Gson().toJson(coordinates).toString()
                val action = RootFragmentDirections.toNavigationAppFragment(json)
                try {
                    Navigation.findNavController(
                        requireActivity(), R.id.root_container
                    ).navigate(action)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }

            // Indexes 0 to 2 each pick one map type for the chooser, which gets the full point
            // list.
            0 -> NavigationAppChooser().navigate(
                NavigationAppChooser.MapType.GoogleMapType,
                coordinates
            )

            1 -> NavigationAppChooser().navigate(
                NavigationAppChooser.MapType.YandexMapType,
                coordinates
            )

            2 -> NavigationAppChooser().navigate(
                NavigationAppChooser.MapType.TwoGisMapType,
                coordinates
            )

            else -> {
                openCoordinatesInMap(coordinates)
            }
        }
    }

    private fun openCoordinatesInMap(list: List<LatLng>) {
        // Only the first point is shown; because of the ordering in showRoute, that is the first
        // current dot.
        val location = list[0]
        // Under the geo URI scheme, 0,0 with a q query puts a marker at the queried point; for a
        // point at 10.5, 20.25 the URI is geo:0,0?q=10.5,20.25.
        val addressUri: Uri = Uri.parse("geo:0,0?q=${location.latitude},${location.longitude}")
        val showMap = Intent(Intent.ACTION_VIEW, addressUri)
        // Checking resolvability first avoids ActivityNotFoundException; when no app can take the
        // URI, a toast is shown instead.
        if (requireContext().isIntentResolvable(showMap)) {
            startActivity(showMap)
        } else {
            showToast(getString(R.string.not_aplications_can_open_coordinates_map))
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls release on each resume, before the screen reads the state.
        viewModel.release()

        binding.errorLabel.visibility = if (!viewModel.state.value.isOnDuty) VISIBLE else GONE
        binding.content.visibility = if (!viewModel.state.value.isOnDuty) GONE else VISIBLE

        // When off duty, no refresh runs and the label gets the no-current-duty text in place of
        // any earlier error.
        if (viewModel.state.value.isOnDuty) viewModel.refresh() else
            binding.errorLabel.text = this.getString(R.string.no_current_duty)

        val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")
        // From Android 13 an export flag is passed, and RECEIVER_NOT_EXPORTED limits the receiver
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireContext().registerReceiver(
                messageReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        else
            requireContext().registerReceiver(messageReceiver, filter)
    }

    override fun onPause() {
        // Unregisters before super.onPause so it mirrors the registration done after
        // super.onResume.
        messageReceiver?.let { requireContext().unregisterReceiver(it) }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory).get(RendaVanViewModel::class.java)
        setupRouteList()
        setupRulesLink()
        setupCancelDutyLink()
        // The receiver must exist before onResume registers it, which always comes after
        // onViewCreated.
        ensureMessageReceiver()
        observeState()
        // Events are handled in onEach; the observer only keeps the flow collected for the view
        // lifecycle, so its own callback stays empty.
        val events = viewModel.eventFlow.onEach(::observeEvents)
        FlowObserver(viewLifecycleOwner, events) {}
        binding.swipeRoot.setColorSchemeResources(R.color.swipe_refresh_progress)
        binding.swipeRoot.setOnRefreshListener(::onRefresh)
        binding.btnRouteOnMap.setOnClickListener(::onRouteButtonClick)
    }
}
