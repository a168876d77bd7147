/*
 * Backs a screen where the user picks a delivery address on a map or from search suggestions,
 * holding the working Address in LiveData and publishing derived values from it. setInitialAddress
 * must run first, because it stores the LocationResponse that search and initial-coordinate lookup
 * depend on. Map moves go through updateLocation, which reverse-geocodes the point through the
 * repository and merges the answer into the address. Typed queries go through handleSearchQuery,
 * which fetches suggestions, and selectSuggestion merges the chosen one into the address.
 * confirmAddress writes the finished address back into the OrderItemAddress and flags
 * confirmation.
 */
package app.ordercreation.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Fragment.ordercreation.entities.Address
import com.app.peshkariki.Fragment.ordercreation.entities.AddressByCoordinatesAnswer
import com.app.peshkariki.Fragment.ordercreation.entities.AddressSuggestion
import com.app.peshkariki.Fragment.ordercreation.entities.LocationResponse
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.makeAddressString
import com.app.peshkariki.Fragment.ordercreation.entities.updateFromCoordinatesDecoderAnswer
import com.app.peshkariki.Fragment.ordercreation.entities.updateFromSuggestion
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LocationChangeViewModel(private val repositoryRetrofit: RepositoryRetrofit) : BaseViewModel<NavigationTarget>(NavigationTarget.Empty) {
    /**
     * Set only by setInitialAddress; until then, searches and getUserCityCoordinates do nothing or
     * return null.
     */
    private var location: LocationResponse? = null
    /**
     * Held so that each new updateLocation call cancels a still-running reverse geocode before
     * starting another.
     */
    private var reverseGeocodeJob: Job? = null
    private var searchJob: Job? = null

    /**
     * Starts at 4, a step on which handleSearchQuery ignores queries.
     */
    private val _step = MutableLiveData(4)
    val step: LiveData<Int> get() = _step

    private var language = "1"
    private val _orderItemAddress = MutableLiveData(OrderItemAddress())
    val orderItemAddress: LiveData<OrderItemAddress> get() = _orderItemAddress

    private val _address = MutableLiveData(Address())
    val address: LiveData<Address> get() = _address

    /**
     * Re-emits the apartments field every time _address changes.
     */
    private val apartments: LiveData<String?> = _address.map { adr -> getApartmentsOf(adr) }
    val apartmentsLive: LiveData<String?> get() = apartments

    private val suggestions = MutableLiveData<List<AddressSuggestion>>()
    val suggestionsLive: LiveData<List<AddressSuggestion>> get() = suggestions

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val coordinatesLoading = MutableLiveData(false)
    private val addressComplete = MutableLiveData(false)
    /**
     * Text shown for the current address. It is blank while a reverse geocode runs, or when an
     * address change arrives during either loading flag. It is null after a decoder answer has
     * none of city, outskirt, street or building. Otherwise it is the formatted address. Each
     * source writes the value, so the last one to change wins.
     */
    private val _displayAddress = MediatorLiveData<String?>().apply {
        addSource(addressComplete) {
            if (it == true) {
                value = null
            }
        }

        addSource(_address) { addr ->
            value = if (_loading.value != true && coordinatesLoading.value != true) {
                addr?.let(Address::makeAddressString)
            } else {
                ""
            }
        }

        // When coordinate loading ends, it shows the address as it stands after decodeLocation has
        // merged the answer.
        addSource(coordinatesLoading) { loading ->
            value = if (loading == true) {
                ""
            } else {
                _address.value?.let(Address::makeAddressString)
            }
        }
    }
    val displayAddress: LiveData<String?> get() = _displayAddress

    private val _latLng = MutableLiveData<LatLng>()
    val latLng: LiveData<LatLng> get() = _latLng

    private val _addressConfirmed = MutableLiveData(false)
    val addressConfirmed: LiveData<Boolean> get() = _addressConfirmed

    private val _hasCoordinates = MutableLiveData(false)
    val hasCoordinates: LiveData<Boolean> get() = _hasCoordinates

    /**
     * Runs only when not loading and the step is not 4. It needs the stored location and at least
     * three characters; for example, "Le" is ignored and "Len" triggers a request.
     */
    fun handleSearchQuery(query: String) {
        if (loading.value == false && step.value != 4) {
            // Cancels the previous search so an older, slower reply cannot overwrite suggestions
            // from a newer query.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                location?.let { l ->
                    if (query.length > 2) {
                        getSuggestions(query, l)
                    }
                }
            }
        }
    }

    /**
     * On success, it reads the "suggestions" entry of the map-shaped response body and publishes
     * it. A missing list leaves the previous suggestions in place. Error statuses become error
     * events, and exceptions are only logged.
     */
    private suspend fun getSuggestions(query: String, location: LocationResponse) {
        try {
            val result = repositoryRetrofit.getAddressSuggestions(query, language)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val body = result.data as HashMap<Any, Any>
                    val suggestions = body["suggestions"] as List<AddressSuggestion>?
                    if (suggestions != null) {
                        this.suggestions.value = suggestions
                    }
                }

                ResultStatus.ERROR -> postEvent(ViewEvent.Error(result.message ?: "Ошибка"))
                ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Error("Отсутствует интернет"))
                ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Error("Ошибка"))
                else -> Unit
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Refuses with an error event unless isAddressReady holds. It returns silently if the order
     * item has no address holder. Otherwise it stores the current address through withValue and
     * only then sets addressConfirmed.
     */
    fun confirmAddress() {
        if (!isAddressReady()) {
            postEvent(ViewEvent.Error("Пожалуйста, выберите адрес на карте или из списка предложенных"))
            return
        }
        val addressHolder = _orderItemAddress.value?.address ?: return
        _orderItemAddress.value = _orderItemAddress.value?.copy(address = addressHolder.withValue(address.value))
        _addressConfirmed.value = true
    }

    // True when the decoder returned no city, outskirt, street or building.
    private fun isAddressComplete(answer: AddressByCoordinatesAnswer): Boolean {
        return (answer.city.isNullOrBlank()
                && answer.outskirt.isNullOrBlank()
                && answer.street.isNullOrBlank()
                && answer.building.isNullOrBlank())
    }

    /**
     * Ready means street, building, lat and lon are all present; a null address counts as not
     * ready.
     */
    private fun isAddressReady(): Boolean {
        return _address.value?.let { a ->
            !a.street.isNullOrBlank()
                    && !a.building.isNullOrBlank()
                    && a.lat != null
                    && a.lon != null
        } ?: false
    }

    /**
     * Reverse-geocodes the point, then copies its latitude and longitude into the address before
     * the decoder answer is applied on top.
     */
    private suspend fun decodeLocation(lng: LatLng) {
        try {
            val result = repositoryRetrofit.getAddressByCoordinates(
                lng.latitude.toString(), lng.longitude.toString()
            )
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val body = result.data as HashMap<Any, Any>
                    val data = body["answer"] as? AddressByCoordinatesAnswer
                    if (data != null) {
                        _address.value = _address.value?.copy(lat = lng.latitude, lon = lng.longitude)?.updateFromCoordinatesDecoderAnswer(data)
                        // Drives _displayAddress: a true result here clears the shown text to
                        // null.
                        addressComplete.value = isAddressComplete(data)
                    }
                }

                ResultStatus.ERROR -> postEvent(ViewEvent.Error(result.message ?: "Ошибка"))
                ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Error("Отсутствует интернет"))
                ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Error("Ошибка"))
                else -> Unit
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Converts the coordinate pair from getInitialLocationCoordinates into a LatLng; it returns
     * null when no location is stored or no coordinates are found.
     */
    suspend fun getUserCityCoordinates(): LatLng? {
        return location?.let {
            val coordinates = getInitialLocationCoordinates(it)
            coordinates?.let { LatLng(it.first, it.second) }
        }
    }

    /**
     * Prefers the location's own lat and lng. Otherwise it uses the first entry of locations as a
     * suggestion query and takes the first suggestion's coordinates. An empty suggestion list, a
     * missing list, a null first entry or an error status yields null.
     */
    private suspend fun getInitialLocationCoordinates(location: LocationResponse): Pair<Double, Double>? {
        return if (location.lat != null && location.lng != null) {
            Pair(location.lat, location.lng)
        } else {
            try {
                val query = location.locations[0] as String? ?: return null
                val result = repositoryRetrofit.getAddressSuggestions(
                    query = query,
                    language = language
                )
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        (result.data as HashMap<Any, Any>).let { data ->
                            (data["suggestions"] as List<AddressSuggestion>?)?.let {
                                if (it.isEmpty()) {
                                    null
                                } else {
                                    it.first().let { s -> Pair(s.lat, s.lng) }
                                }
                            }
                        }
                    }

                    ResultStatus.ERROR -> {
                        ViewEvent.Error(
                            result.message ?: "Ошибка"
                        ).let(::postEvent)
                        null
                    }

                    ResultStatus.NO_CONNECTING -> {
                        ViewEvent.Error(
                            "Отсутствует интернет"
                        ).let(::postEvent)
                        null
                    }

                    ResultStatus.FATAL_ERROR -> {
                        ViewEvent.Error(
                            "Ошибка"
                        ).let(::postEvent)
                        null
                    }

                    else -> null
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        }
    }

    /**
     * Selecting step 3 immediately searches with the text currently shown. The step is stored
     * first so handleSearchQuery sees 3 rather than the old step.
     */
    fun onStepSelected(stepIndex: Int) {
        _step.value = stepIndex
        if (stepIndex == 3) {
            displayAddress.value?.let {
                handleSearchQuery(it)
            }
        }
    }

    /**
     * An existing address with both coordinates sets latLng and hasCoordinates. That makes later
     * updateLocation calls skip reverse geocoding until markLocationUnset is called. Without an
     * existing address, only the city id from the location is copied into the address.
     */
    fun setInitialAddress(address: OrderItemAddress, locationResponse: LocationResponse) {
        location = locationResponse
        _orderItemAddress.value = address
        if (address.address.value != null) {
            _address.value = address.address.value
            _address.value?.let { adr ->
                if (adr.lat != null && adr.lon != null) {
                    _latLng.value = LatLng(adr.lat, adr.lon)
                    _hasCoordinates.value = true
                }
            }
        } else {
            _address.value = _address.value?.copy(cityId = locationResponse.cityId)
            _hasCoordinates.value = false
        }
    }

    /**
     * Moves the map target to the suggestion and merges the suggestion into the address; no
     * reverse geocode is started here.
     */
    fun selectSuggestion(suggestion: AddressSuggestion) {
        _latLng.value = LatLng(suggestion.lat, suggestion.lng)
        _address.value = _address.value?.updateFromSuggestion(suggestion)
    }

    fun setApartments(apartments: String) {
        // Skips equal values so that unchanged text does not emit a new address and, with it, new
        // apartments and displayAddress values.
        if (_address.value?.apartments != apartments) {
            _address.value = _address.value?.copy(apartments = apartments)
        }
    }

    /**
     * The previous job is cancelled even when the method then returns because coordinates are
     * already set. Otherwise it blanks the display, clears city, street, building and apartments,
     * and decodes the point. A null point just clears the details and ends loading.
     */
    fun updateLocation(lng: LatLng?) {
        reverseGeocodeJob?.cancel()
        if (_hasCoordinates.value == true) return
        coordinatesLoading.value = true
        clearAddressDetails()
        reverseGeocodeJob = viewModelScope.launch {
            if (lng != null) {
                decodeLocation(lng)
            }
            // Reached only if the job was not cancelled; a newer call has already set loading to
            // true again in that case.
            coordinatesLoading.value = false
        }
    }

    fun clearAddressDetails() {
        _address.value = _address.value?.copy(
            city = null, street = null, building = null, apartments = null
        )
    }

    private fun getApartmentsOf(address: Address?): String? = address?.apartments

    /**
     * Lets the next updateLocation call reverse-geocode again.
     */
    fun markLocationUnset() {
        _hasCoordinates.value = false
    }

    /**
     * While true, address changes show blank text and handleSearchQuery ignores queries.
     */
    fun showLoading() {
        _loading.value = true
    }

    fun hideLoading() {
        _loading.value = false
    }

    /**
     * The language value is passed to every later suggestion request.
     */
    fun setLanguage(newLanguage: String) {
        language = newLanguage
    }
}
