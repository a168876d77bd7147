/*
 * Lets the user pick an address either by typing into a search field that lists suggestions or by
 * panning a Google map under a fixed center marker. The view model's step value switches between
 * suggestion mode (3) and map mode (4), and the fragment observes it to reshape the bottom sheet,
 * buttons and map gestures. Camera move and idle listeners feed the map center back into the view
 * model, which publishes coordinates, a display address and suggestions that the fragment writes
 * into its fields. Location permission is requested on every start and controls the my-location
 * layer and button. Once the view model reports a confirmed address, the fragment sends it as a
 * fragment result and pops the back stack.
 */
package com.app.peshkariki.Fragment.ordercreation.location

import addresssuggestion.AddressSuggestionAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.app.peshkariki.Fragment.ordercreation.entities.AddressSuggestion
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.LocationChangeBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import app.ui.extensions.hideKeyboard
import app.ui.extensions.isNear
import app.ui.extensions.setOnClickAction
import app.ui.extensions.setTextIfChanged
import kotlinx.coroutines.launch
import app.ordercreation.location.LocationChangeFragmentArgs
import app.ordercreation.location.LocationChangeViewModel
import app.ui.input.Validatable
import app.ordercreation.ViewModelFactory

open class LocationChangeWithoutRegistrationFragment :
    BindingFragment<LocationChangeBinding>(LocationChangeBinding::inflate), Validatable {

    /**
     * Assigned by appComponent.inject(this) in onViewCreated; this must happen before anything
     * reads viewModel, because the delegate creates the view model from this factory on first
     * access.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: LocationChangeViewModel by viewModels { viewModelFactory }
    private val args: LocationChangeFragmentArgs by navArgs()
    /**
     * Placeholder shown when the view model has no display address; the text watcher and
     * isValidQuery skip it so it is never sent as a search query.
     */
    private val unknownPlaceString by lazy { getString(R.string.unknown_location) }
    /**
     * Stays null until the getMapAsync callback runs while the fragment is started; every use is
     * null-safe, so a mode switch that comes before the map just skips the map settings.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set only by setMyLocationEnabled from the permission result; read by onMapReady and
     * centerOnCurrentLocation.
     */
    private var locationPermissionGranted = false
    private var bottomSheetLayoutParams: CoordinatorLayout.LayoutParams? = null
    /**
     * Original bottom margin of the center marker, captured on the first adjustMapPadding run.
     */
    private var markerBaseBottomMargin: Int? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private lateinit var suggestionListAdapter: AddressSuggestionAdapter
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the created state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }

    /**
     * Pads the map bottom by the sheet height, then picks the first camera: the user's city when
     * the view model has no coordinates, or a jump to the stored coordinates with gestures locked
     * when it does; a null flag leaves the camera alone. When coordinates are not fixed, last
     * known location is also tried, so whichever camera update lands last wins.
     */
    @SuppressLint("MissingPermission")
    private fun onMapReady(map: GoogleMap?) {
        googleMap = map

        map?.setPadding(
            0,
            0,
            0,
            binding.bottomSheet.height
        )

        val hasCoordinates = viewModel.hasCoordinates.value
        if (hasCoordinates == false) {
            centerMapAtUserCity()
        } else if (hasCoordinates == true) {
            val latLng = viewModel.latLng.value
            if (latLng != null) {
                // Gestures stay locked until onCameraIdle finds the camera near the stored point
                // and unlocks them.
                googleMap?.uiSettings?.setAllGesturesEnabled(false)
                moveCameraTo(latLng)
            }
        }
        // Covers a permission result that arrived before the map; a result after the map is
        // applied by setMyLocationEnabled directly.
        if (locationPermissionGranted) {
            googleMap?.isMyLocationEnabled = true
        }

        // The built-in button is hidden; fabLocation does the recentering instead.
        googleMap?.uiSettings?.setMyLocationButtonEnabled(false)

        googleMap?.setOnCameraMoveListener { onCameraMove() }

        googleMap?.setOnCameraIdleListener { onCameraIdle() }

        if (hasCoordinates != true) {
            centerOnCurrentLocation()
        }
    }

    /**
     * Zoom 17 without animation, used both for the initial coordinates and for every latLng
     * emission.
     */
    private fun moveCameraTo(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }

    /**
     * Runs in the fragment's lifecycle scope; null city coordinates leave the camera untouched,
     * otherwise it animates to a city-wide zoom of 10.
     */
    private fun centerMapAtUserCity() {
        lifecycleScope.launch {
            val latLng = viewModel.getUserCityCoordinates() ?: return@launch
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(10f)
                .bearing(0f)
                .build()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Called on every camera frame; checking loading == false means showLoading and the clearing
     * run once per movement, until idle hides loading again. Only acts when coordinates are not
     * fixed, and in map step also hides the keyboard and clears address details because the pin is
     * leaving the old spot.
     */
    private fun onCameraMove() {
        if (viewModel.loading.value == false && viewModel.hasCoordinates.value != true) {
            viewModel.showLoading()
            if (viewModel.step.value == 4) {
                requireContext().hideKeyboard(binding.root)
                viewModel.clearAddressDetails()
            }
        }
    }

    /**
     * Always ends the loading state, then either accepts the return to the stored point or reports
     * the new center.
     */
    private fun onCameraIdle() {
        viewModel.hideLoading()
        val target = googleMap?.cameraPosition?.target
        // The camera came back to the location already held by the view model
        if (target.isNear(viewModel.latLng.value)) {
            viewModel.markLocationUnset()
            googleMap?.uiSettings?.setAllGesturesEnabled(true)
        } else if (viewModel.step.value == 4 && viewModel.hasCoordinates.value != true) {
            // In map step with no fixed coordinates, the resting camera target becomes the chosen
            // location in the view model.
            viewModel.updateLocation(googleMap?.cameraPosition?.target)
        }
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Either permission is enough: coarse granted and fine denied still enables the location
        // features.
        setMyLocationEnabled(result.any { it.value })
    }

    // Lifts the center marker by half of the bottom sheet height
    private fun adjustMapPadding() {
        // The margin grows by half the sheet height, so the marker sits at the middle of the
        // padded map area; for a 400 px sheet the marker rises 200 px. The margin is computed from
        // the original one, so repeated runs do not add again.
        val params = binding.centerMarker.layoutParams as FrameLayout.LayoutParams
        val baseMargin = markerBaseBottomMargin ?: params.bottomMargin.also { markerBaseBottomMargin = it }
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            baseMargin + binding.bottomSheet.height / 2
        )
        binding.centerMarker.visibility = View.VISIBLE
    }

    /**
     * Both levels are asked together; the outcome arrives in onPermissionsResult.
     */
    private fun requestLocationPermissions() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * Keeps the map layer, the location button and the flag in step; when denied the button is
     * disabled so centerOnCurrentLocation cannot be triggered from it.
     */
    @SuppressLint("MissingPermission")
    private fun setMyLocationEnabled(enabled: Boolean) {
        googleMap?.isMyLocationEnabled = enabled
        binding.fabLocation.isEnabled = enabled
        locationPermissionGranted = enabled
    }

    override fun onStart() {
        super.onStart()
        // doOnLayout runs at once if the root is already laid out and otherwise after the next
        // layout, so the sheet height read in adjustMapPadding is a measured value.
        binding.root.doOnLayout { adjustMapPadding() }
        // Asked on every start, so a permission changed in settings while the screen was stopped
        // is picked up on return.
        requestLocationPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // LiveData delivers to viewLifecycleOwner only once it is started, so the adapter created
        // further down exists before any suggestion list arrives.
        observeViewModel()
        bottomSheetLayoutParams = binding.bottomSheet
            .layoutParams as CoordinatorLayout.LayoutParams
        // Must exist before setupListeners, which adds its callback through a null-safe call.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // A tapped suggestion fills the field with its input, moves the cursor to the end and is
        // handed to the view model; setting the text also fires the address watcher, which
        // searches again unless the step is 4.
        suggestionListAdapter = AddressSuggestionAdapter {
            binding.addressField.setText(it.input)
            binding.addressField.setSelection(binding.addressField.text.length)
            viewModel.selectSuggestion(it)
        }
        binding.suggestionList.adapter = suggestionListAdapter
        updateTitles()
        setupListeners()
        initMap()
    }

    private fun initMap() {
        (childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment).getMapAsync {
            // A map delivered after the fragment stopped is not applied, and googleMap stays null.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                onMapReady(it)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun centerOnCurrentLocation() {
        // Only perform the location operation if permission is granted
        if (locationPermissionGranted) {
            // lastLocation may yield null when there is no recent fix, and then the camera does
            // not move; otherwise it jumps to zoom 15 without animation.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    location?.let {
                        val cameraPosition = CameraPosition.Builder()
                            .target(LatLng(it.latitude, it.longitude))
                            .zoom(15f)
                            .bearing(0f)
                            .build()

                        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                }
        }
    }

    private fun setupListeners() {
        // Tapping or focusing the address field selects step 3; the apartment field below selects
        // step 4.
        binding.addressField.setOnClickListener { viewModel.onStepSelected(3) }
        binding.addressField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.onStepSelected(3)
        }
        binding.addressField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || s.toString() == unknownPlaceString) return
                // In map step the field is being filled from displayAddress, so the text is not
                // treated as a search query.
                if (viewModel.step.value == 4) return
                viewModel.handleSearchQuery(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
            }
        })
        binding.apartmentField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // Apartment edits are pushed only while coordinates are not fixed.
                if (viewModel.hasCoordinates.value == true) {
                    return
                }
                viewModel.setApartments(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.apartmentField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.onStepSelected(4)
        }
        binding.apartmentField.setOnClickListener { viewModel.onStepSelected(4) }
        binding.applyButton.setOnClickListener { viewModel.confirmAddress() }
        binding.fabClose.setOnClickAction { closeFragment() }
        binding.fabLocation.setOnClickListener { centerOnCurrentLocation() }
        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The keyboard stays up on collapse when the apartment field has focus, since
                // apartments are typed with the sheet collapsed in map mode.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED &&
                    !binding.apartmentField.hasFocus()
                ) {
                    requireContext().hideKeyboard(binding.root)
                }
            }
        })
    }

    private fun observeViewModel() {
        // Error events show a toast, Snackbar and Retry events show a long snackbar whose action
        // calls back into the event; any other event is ignored.
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Error -> {
                    Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                }

                is ViewEvent.Snackbar -> {
                    Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG)
                        .setAction(event.actionText) { event.action() }
                        .show()
                }

                is ViewEvent.Retry -> {
                    Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG)
                        .setAction(event.actionText) { event.retry() }
                        .show()
                }

                else -> {}
            }
        }
        // Only steps 3 and 4 change the layout; other values leave it as it is.
        viewModel.step.observe(viewLifecycleOwner) { step ->
            when (step) {
                3 -> showSuggestionMode()
                4 -> showMapMode()
            }
        }
        viewModel.latLng.observe(viewLifecycleOwner) {
            if (it != null) moveCameraTo(it)
        }
        viewModel.displayAddress.observe(viewLifecycleOwner) {
            // A null address shows the placeholder; the cursor goes to the end so further typing
            // appends.
            val address = it ?: unknownPlaceString
            binding.addressField.setText(address)
            binding.addressField.setSelection(binding.addressField.text.length)
        }
        viewModel.apartmentsLive.observe(viewLifecycleOwner) {
            val value = binding.apartmentField.text?.toString()?.trim()
            // Values are compared trimmed so typing is not overwritten: field "12 " against view
            // model "12" leaves the field unchanged.
            if (it?.trim() != value) {
                binding.apartmentField.setTextIfChanged(it)
                binding.apartmentField.setSelection(binding.apartmentField.text.length)
            }
        }
        viewModel.suggestionsLive.observe(viewLifecycleOwner) {
            // A null list counts as empty; the empty label appears only in suggestion step, and at
            // most four suggestions are shown.
            if (it.isNullOrEmpty() && viewModel.step.value == 3) {
                binding.emptyListLabel.visibility = View.VISIBLE
            } else {
                binding.emptyListLabel.visibility = View.GONE
            }
            suggestionListAdapter.submitList(
                it?.take(4) ?: emptyList<AddressSuggestion>()
            )
        }
        viewModel.addressConfirmed.observe(viewLifecycleOwner) {
            // Only a true value proceeds; the view model's orderItemAddress is published under the
            // result key and the screen closes.
            if (it != true) return@observe
            setFragmentResult(
                "ru.peshkariki.LocationChangeFragment",
                bundleOf("key_address_location" to viewModel.orderItemAddress.value)
            )
            closeFragment()
        }
    }

    private fun updateTitles() {
        // Without arguments the navArgs delegate cannot build args, so titles and the initial
        // address are skipped.
        if (arguments == null) return
        viewModel.setInitialAddress(args.address, args.currentLocation)
        // isStartPoint chooses between the pick-up and the ship-to texts for the title and the
        // apply button.
        if (args.isStartPoint) {
            binding.title.text = getString(R.string.location_take_from)
            binding.applyButton.text = getString(R.string.location_take_from_apply)
        } else {
            binding.title.text = getString(R.string.location_ship_to)
            binding.applyButton.text = getString(R.string.location_ship_to_apply)
        }

    }

    private fun closeFragment() {
        requireContext().hideKeyboard(binding.root)
        findNavController().popBackStack()
    }

    // Steps back from the suggestion list to the map instead of leaving the screen
    override fun isValid(): Boolean {
        val step = viewModel.step.value
        // A null step counts as not 3 and returns false.
        if (step != 3) return false
        viewModel.onStepSelected(4)
        return true
    }

    private fun String?.isValidQuery(): Boolean =
        !isNullOrBlank() && length > 2 && this != unknownPlaceString

    /**
     * Reruns the search for the current field text, locks the map and makes a map tap return to
     * step 4. The sheet height is set to root height minus 128 px and expanded; onLayoutChild
     * re-lays the sheet so the new height takes effect.
     */
    private fun showSuggestionMode() {
        val query = binding.addressField.text?.toString()
        if (query != null && query.isValidQuery()) {
            viewModel.handleSearchQuery(query)
        }
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
        googleMap?.setOnMapClickListener { viewModel.onStepSelected(4) }
        binding.fabLocation.visibility = View.GONE
        binding.fabClose.visibility = View.GONE
        binding.centerMarker.visibility = View.GONE
        binding.suggestionList.visibility = View.VISIBLE
        bottomSheetLayoutParams?.height = binding.root.height - 128
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.onLayoutChild(binding.root, binding.bottomSheet, binding.root.layoutDirection)
        binding.applyButton.visibility = View.GONE
    }

    /**
     * Reverses suggestion mode: unlocks gestures, drops the map tap handler, shows the marker and
     * buttons, and collapses the sheet back to wrap-content height.
     */
    private fun showMapMode() {
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
        googleMap?.setOnMapClickListener(null)
        binding.fabLocation.visibility = View.VISIBLE
        binding.fabClose.visibility = View.VISIBLE
        binding.centerMarker.visibility = View.VISIBLE
        binding.suggestionList.visibility = View.GONE
        binding.emptyListLabel.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheetBehavior?.onLayoutChild(binding.root, binding.bottomSheet, binding.root.layoutDirection)
        binding.applyButton.visibility = View.VISIBLE
    }

    companion object
}
