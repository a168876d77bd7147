/*
 * Drives an order form that keeps an editable draft in orderState and the server's form settings
 * in the base class's stateLiveData. Every new draft value reaches recalculate through a permanent
 * observer. recalculate waits 500 ms, cancelling any earlier wait, then asks the server for a
 * price breakdown; the answer refills orderDetails, selectedServiceIds and paymentMethods. Derived
 * LiveData turn the draft into a monetary operation, a price limit, shipment constraints and a
 * limit status. Form settings load at construction through getProps, and setFormData can fill the
 * draft from an earlier order. The submit methods build a BuildingOrder and hand it to the
 * repository on the IO dispatcher.
 */
package app.ordercreation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.logging.ErrorLogger
import app.logging.logWarning
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.shipment.ItemState
import app.shipment.LimitState
import app.shipment.ShipmentConstraints
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.ui.input.TouchedValue
import app.util.AppLocale
import com.app.peshkariki.Fragment.ordercreation.entities.Address
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.LocationResponse
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddressDateTime
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem
import com.app.peshkariki.Fragment.ordercreation.entities.remote.ServicesCheckPrint
import com.app.peshkariki.Fragment.ordercreation.entities.remote.properties.OrderCreationFormProperties
import com.app.peshkariki.Fragment.ordercreation.entities.remote.toRemoteModel
import com.app.peshkariki.Fragment.ordercreation.entities.toLocalMonetaryOperation
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.Model.Car
import com.app.peshkariki.Model.OrderRepeat
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts from a default OrderFormState; all network calls go through the given repository, which
 * the top-level-style job functions below also reach through a view model argument.
 */
class OrderCreationViewModel(
    internal val repositoryRetrofit: RepositoryRetrofit,
) : BaseViewModel<OrderFormState>(OrderFormState()) {

    /**
     * The pending price-check job. recalculate cancels it before starting a new one, so only the
     * last draft within the 500 ms wait in getCheckPrint reaches the server.
     */
    private var currentJob: Job? = null
    /**
     * When true, getOrderRepeate keeps the points' existing times instead of copying the repeated
     * order's dates.
     */
    private var timeFixed: Boolean = false
    /**
     * getProps and getOrderRepeate test this when the server answer arrives, not when the call
     * starts; only then are the user's city, cards and e-wallet types applied.
     */
    private var authorized: Boolean = false
    private var initialized: Boolean = false
    private var userCityId: Int = 0
    /**
     * Sent as eWallet only while the operation is GET_CASH; any other operation leaves it out of
     * every request built here except createOrderFromModel's, which takes its own value.
     */
    internal var cashAmount: String? = null
    /**
     * createOrder parses this with toLong, so setUserId must have given a numeric string before
     * that call.
     */
    private var userId: String = ""

    /**
     * The single draft that every edit works on. Methods that assign a new value notify observers
     * and trigger a price check. Methods that only change a field of the current value emit
     * nothing until something else re-sets the draft.
     */
    private val orderState = MutableLiveData(OrderDraft())
    /**
     * Filled only by setRepeatPayServices from a repeated order's paid services.
     */
    internal val carTypeIds = MutableLiveData<List<Int>>()

    // Keeps only one consistent monetary operation: buy-out on the first point or cash on the others
    private val monetaryOperation = orderState.map { state ->
        val addresses = state?.addresses ?: return@map LocalMonetaryOperation.NONE
        // With no points, or no point flagged, there is no operation, whatever cash settings the
        // points have.
        if (addresses.isEmpty() || addresses.none { it.monetaryOperation })
            return@map LocalMonetaryOperation.NONE

        // The first point wins. Later flags are cleared on the current draft's objects in place,
        // with no new draft emitted. Example: flags [true, true, false] give BUY_OUT and leave
        // [true, false, false].
        if (addresses.firstOrNull()?.monetaryOperation == true) {
            addresses.drop(1).forEach { it.monetaryOperation = false }
            LocalMonetaryOperation.BUY_OUT
        } else if (addresses.drop(1).any { it.monetaryOperation }) {
            addresses.firstOrNull()?.monetaryOperation = false
            LocalMonetaryOperation.GET_CASH
        } else {
            LocalMonetaryOperation.NONE
        }
    }

    /**
     * Reads the form settings at the moment the operation changes, so settings that load later
     * only take effect with the next operation change. Both limits default to 50000 until the
     * settings arrive.
     */
    private val priceLimit = monetaryOperation.map {
        val settings = stateLiveData.value?.formProperties?.formProperties?.settingsProps
        if (it == LocalMonetaryOperation.BUY_OUT)
            settings?.buyoutLimit ?: 50000
        else
            settings?.maxTotalPrice ?: 50000
    }

    /**
     * Combines the current price limit with the weight the chosen car carries, in kilograms (the
     * car's weight is in grams: 200000 gives 200.0). Without a car there is no weight limit yet (0).
     */
    private val location =
        MediatorLiveData<ShipmentConstraints>().apply {
            // Zero in both slots means no limit to calculateOrderStatus, so nothing is flagged
            // before a car or a limit is known.
            value = ShipmentConstraints(0, 0.0)
            // These captured variables keep the latest value from each source, so either source's
            // emission produces a pair that holds both current values.
            var carKgs = 0.0
            var limit = 0
            // Runs on every price-limit change and keeps the last known car weight.
            addSource(priceLimit) {
                limit = it
                value = ShipmentConstraints(limit, carKgs)
            }
            // Runs on every new draft value. It picks up car changes from selectCar and keeps the
            // last known price limit.
            addSource(orderState) { draft ->
                carKgs = (draft?.car?.weight ?: 0) / 1000.0
                value = ShipmentConstraints(limit, carKgs)
            }
        }

    /**
     * Snapshot of the constraints used by orderStatus. It starts as the zero pair and is refreshed
     * each time location emits.
     */
    internal var currentLocation = getLocation()

    /**
     * The list last given to calculateOrderStatus. Both orderStatus's draft source and
     * updateStateWhenShipmentSecretlyUpdated replace it.
     */
    internal var addresses = emptyList<OrderItemAddress>()

    /**
     * Recomputes the limit status whenever the draft or the constraints change. The work runs on
     * the Default dispatcher and the result is posted back to the main thread. The sources only
     * feed it while something observes getOrderStatus.
     */
    private val orderStatus =
        MediatorLiveData<ItemState>().apply {
            // Before the first calculation, both price and weight count as within limits.
            value = ItemState(LimitState.OK, LimitState.OK)
            addSource(orderState) {
                addresses = it?.addresses ?: emptyList()
                // The current addresses and constraints are captured when the launch starts, so a
                // later change starts its own calculation.
                viewModelScope.launch(Dispatchers.Default) {
                    postValue(calculateOrderStatus(addresses, currentLocation))
                }
            }
            addSource(location) {
                // Reads location's value again rather than using the emitted argument; both hold
                // the same pair at this point.
                currentLocation = getLocation()
                viewModelScope.launch(Dispatchers.Default) {
                    postValue(calculateOrderStatus(addresses, currentLocation))
                }
            }
        }

    /**
     * At most one entry is treated as chosen: the requests take the first one with
     * isDefaultChecked.
     */
    internal var ewalletTypes = MutableLiveData<List<EwalletType>>()

    /**
     * Service ids the server reported for the last price check; applyCheckPrintData replaces the
     * whole set.
     */
    internal val selectedServiceIds = MutableLiveData<Set<Int>>(emptySet())

    /**
     * Important services to show: those visible by default plus those the server selected. The
     * form's service list is read at the moment the ids change.
     */
    private val importantServices = selectedServiceIds.map { ids ->
        getServicesOfCurrentForm()
            .filter { it.isImportant && (it.isVisibleByDefault || ids.contains(it.id)) }
    }
    /**
     * The same rule as importantServices, applied to services that are not marked important.
     */
    private val optionalServices = selectedServiceIds.map { ids ->
        getServicesOfCurrentForm()
            .filter { !it.isImportant && (it.isVisibleByDefault || ids.contains(it.id)) }
    }

    /**
     * -1 until a method is chosen or restored from a repeated order. Requests send it as
     * paymentMethodId unchanged.
     */
    internal var selectedPaymentValue = -1
    /**
     * Starts at 5 and is replaced by the value of the card method whenever visiblePaymentMethods
     * maps a list that contains one.
     */
    private var defaultPaymentValue = 5

    internal val paymentMethods = MutableLiveData<List<PaymentMethod>>(emptyList())

    // The card payment method becomes the default one and is moved to the end of the list
    private val visiblePaymentMethods: LiveData<List<PaymentMethod>> =
        paymentMethods.map { methods ->
            val paymentName = methods.firstOrNull {
                // The match is on a lowercased substring of the display name, using the app's
                // locale, so only methods whose name contains that phrase qualify.
                it.name.lowercase(AppLocale.locale())
                    .contains("банковской картой")
            }
            var list = methods
            if (paymentName != null) {
                // A side effect of mapping: isDefaultPaymentSelected compares against this, so it
                // only changes while the visible list is observed.
                defaultPaymentValue = paymentName.value
                list = list
                    .minus(paymentName)
                    .plus(paymentName)
            }
            // Checked flags are rebuilt from selectedPaymentValue, replacing those the list came
            // with. Example: values [1, 5, 7], with 5 the card method and 7 selected, become [1,
            // 7, 5] with only 7 checked.
            list.map { it.copy(isChecked = it.value == selectedPaymentValue) }
        }

    internal val bankCards = MutableLiveData<List<BankCard>>(emptyList())

    /**
     * Carries the repository message after addBankCard succeeds; observers get each value once.
     */
    internal val cardMessage = SingleLiveEvent<String>()
    /**
     * Carries the repository message after addBankCardWithRegister succeeds.
     */
    private val registerMessage = SingleLiveEvent<String>()

    /**
     * The promo text as typed. The price check and every submit send this value as promotionCode.
     */
    internal val promoInput = MutableLiveData("")
    /**
     * null means unchecked. validatePromo sets true or false, and setSelectedPromo resets it to
     * null whenever the text changes.
     */
    private val promoValidation = MutableLiveData<Boolean?>(null)
    private val promoValidationView: MutableLiveData<Boolean?> = promoValidation
    /**
     * Set to true only when the server confirms the code. resetPromoApplied puts it back to false.
     */
    private val promoApplied = SingleLiveEvent<Boolean>().apply { value = false }

    private val hasPromoInput: LiveData<Boolean> =
        promoInput.map { !it.isNullOrBlank() }

    /**
     * Lines of the last price breakdown; the list is empty until the first check answers.
     */
    internal val orderDetails = MutableLiveData<List<OrderDetailsItem>>(emptyList())
    /**
     * True from the start of recalculate until the newest check job finishes.
     */
    private val loading = MutableLiveData(false)
    /** The number of the order just created, once the user has read the server's answer. */
    internal val orderError = SingleLiveEvent<String>()
    /**
     * The flag the server returned with the last price check.
     */
    private val highDemand = MutableLiveData(false)
    /**
     * Holds the value given to setFormData. getOrderRepeate sends it to the repository.
     */
    private val promoCode = MutableLiveData("")

    init {
        // Starts loading form settings as soon as the view model exists.
        getProps()
        // observeForever also delivers the current empty draft at once, so one price check runs at
        // start. Checks keep running with no screen observer attached.
        orderState.observeForever { recalculate() }
    }

    /**
     * Used after in-place edits of price or weight that emit no new draft. It refreshes the limit
     * status without asking the server for a new price breakdown.
     */
    private fun updateStateWhenShipmentSecretlyUpdated() {
        clearEditingFlag()
        addresses = orderState.value?.addresses ?: emptyList()
        viewModelScope.launch(Dispatchers.Default) {
            orderStatus.postValue(calculateOrderStatus(addresses, currentLocation))
        }
    }

    private fun recalculate() {
        // Set before the cancel, so the spinner stays on through the replacement job.
        loading.value = true
        currentJob?.cancel()
        // The draft is captured now; later in-place edits to the same objects still show up when
        // the request is built after the wait.
        val draft = orderState.value!!
        // Launched on viewModelScope's default main dispatcher, so the LiveData writes around the
        // network call need no posting.
        currentJob = viewModelScope.launch {
            // A job cancelled during getCheckPrint's wait never reaches the next line, so loading
            // stays true until the newest job completes.
            getCheckPrint(draft)
            loading.value = false
        }
    }

    /**
     * Runs on the main dispatcher. The repository call is expected to suspend rather than block.
     */
    fun validatePromo() = viewModelScope.launch {
        clearEditingFlag()
        val promo = promoInput.value
        // An empty or blank code is neither sent nor marked, and the previous validation state
        // stays.
        if (promo == null || promo.isBlank()) return@launch
        try {
            val result = repositoryRetrofit.validatePromo(promo)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // The server answer is a map, and its validCode entry decides the result. A
                    // missing key gives null.
                    val valid = (result.data as HashMap<Any, Any>)["validCode"] as Boolean?
                    promoValidation.postValue(valid == true)
                    if (valid == null) {
                        logWarning("Wrong validation check status: null returned for \"$promo\" check")
                    } else if (valid) {
                        promoApplied.postValue(true)
                        // Starts a new price check so that the confirmed code, read from
                        // promoInput, is priced in.
                        recalculate()
                    }
                }
                ResultStatus.ERROR -> postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Message("Ошибка"))
                ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Message("Отсутствует интернет"))
                else -> {}
            }
        } catch (e: Exception) {
            // Exceptions, including a failed cast of the answer, are only logged and leave every
            // value unchanged.
            ErrorLogger.logException(e)
        }
    }

    fun clearEditingFlag() {
        // A no-op when not editing, so the many editors that call this first do not emit an extra
        // form state each time.
        if (!currentState.editing) return
        val state = currentState
        // Changes the shared state object in place, then re-sets it so observers are notified.
        state.editing = false
        stateLiveData.value = state
    }

    /**
     * Flips the flag on the current state object and re-sets the same instance to notify
     * observers; it does nothing when the state is null.
     */
    fun toggleSettingsFlag() {
        stateLiveData.value?.apply {
            editing = !editing
            stateLiveData.value = this
        }
    }

    fun toggleMainOption() {
        clearEditingFlag()
        stateLiveData.value?.apply {
            mainOption = !mainOption
            stateLiveData.value = this
        }
    }

    fun toggleOtherOption() {
        clearEditingFlag()
        stateLiveData.value?.apply {
            otherOption = !otherOption
            stateLiveData.value = this
        }
    }

    /**
     * One-way: nothing here sets deliveryReturn back to false.
     */
    fun enableDeliveryReturn() {
        stateLiveData.value?.apply {
            deliveryReturn = true
            stateLiveData.value = this
        }
    }

    /**
     * Marks the matching car as checked and unchecks the others, matching by id. When the form has
     * no cars yet, nothing changes.
     */
    fun selectCar(car: Car) {
        var result: Car? = null
        currentState.apply {
            cars = cars?.map {
                if (it.id == car.id) {
                    // Puts the list's own car instance into the draft. The new draft value starts
                    // a price check and updates the weight in location.
                    orderState.value = orderState.value?.copy(car = it)
                    result = it.copy(isChecked = true)
                    result!!
                } else {
                    it.copy(isChecked = false)
                }
            }
            // Re-sets the state so the car list with the new checked flags is delivered.
            stateLiveData.value = currentState
        }
        // Editing mode is cleared only if a car with that id was found.
        result?.let { clearEditingFlag() }
    }

    fun selectCard(card: BankCard) {
        bankCards.value = bankCards.value?.map {
            // A card counts as the chosen one only when both its id and its card number match.
            it.copy(isChecked = card.id == it.id && card.numberCard == it.numberCard)
        }
    }

    fun selectEwalletType(method: EwalletType) {
        clearEditingFlag()
        ewalletTypes.value = ewalletTypes.value?.map {
            // Both value and text must match, so two types sharing a value remain distinct.
            it.copy(isDefaultChecked = method.value == it.value && method.text == it.text)
        }
    }

    /**
     * Records the choice and rewrites the checked flags. It does not start a price check.
     */
    fun selectPaymentMethod(method: PaymentMethod) {
        clearEditingFlag()
        selectedPaymentValue = method.value
        paymentMethods.value = paymentMethods.value?.map {
            it.copy(isChecked = it.value == method.value && it.name == method.name)
        }
    }

    /**
     * Only stores the value. The list's checked flags change the next time visiblePaymentMethods
     * maps it.
     */
    fun setSelectedPaymentValue(id: Int) {
        selectedPaymentValue = id
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun setAuthorized(value: Boolean) {
        authorized = value
    }

    fun setTimeFixed(value: Boolean) {
        timeFixed = value
    }

    fun setUserId(value: String) {
        userId = value
    }

    fun setCashAmount(value: String?) {
        cashAmount = value
    }

    /**
     * Written into the current draft in place, so no price check runs. The value travels with the
     * next request built from the draft.
     */
    fun setShopName(value: String?) {
        clearEditingFlag()
        orderState.value?.shopName = value
    }

    fun setShopInnerId(value: String?) {
        clearEditingFlag()
        orderState.value?.shopInnerId = value
    }

    /**
     * The field changes in place and the draft object stays the same, so the price check is
     * started explicitly.
     */
    fun setCourierAddition(value: Int?) {
        clearEditingFlag()
        orderState.value?.courierAddition = value
        recalculate()
    }

    fun setSelectedPromo(newPromo: String) {
        clearEditingFlag()
        promoInput.value = newPromo
        // A new text invalidates the previous check; validation returns to unknown until
        // validatePromo runs again.
        promoValidation.value = null
    }

    fun addAddress() {
        clearEditingFlag()
        val state = orderState.value
        val list = orderState.value?.addresses ?: return
        // The form's point limit, or 10 until the settings load.
        val dotLimit = currentState.formProperties?.formProperties?.settingsProps?.dotLimit ?: 10
        // Example: with a limit of 3 and three points already, the user gets a message and the
        // draft is left unchanged.
        if (list.size >= dotLimit) {
            postEvent(ViewEvent.Message("Нельзя создать больше $dotLimit точек"))
        } else if (state != null) {
            // Appends a blank point as a new draft value, which starts a price check.
            orderState.value = state.copy(addresses = state.addresses.plus(OrderItemAddress()))
        }
    }

    fun removeAddress(index: Int) {
        clearEditingFlag()
        val state = orderState.value ?: return
        val list = state.addresses ?: return
        // Removes the first element equal to list[index]. An index outside the list throws.
        orderState.value = orderState.value?.copy(
            addresses = list.minus(list[index]),
        )
    }

    fun duplicateAddress(item: OrderItemAddress) {
        clearEditingFlag()
        // Per-point product limit from the settings, 10 until they load.
        val itemsLimitInDot =
            currentState.formProperties?.formProperties?.settingsProps?.itemsLimitInDot ?: 10
        // The count comes from the item passed in, not from the draft's copy of that point.
        if (item.products.size >= itemsLimitInDot) {
            postEvent(ViewEvent.Message("Нельзя создать больше $itemsLimitInDot позиций груза"))
        } else {
            val list = orderState.value?.addresses?.map {
                // Adds one empty product to the point with the same id; the other points keep
                // their objects.
                if (it.id == item.id) it.copy(products = it.products.plus(OrderItemProduct())) else it
            }
            if (list != null) {
                orderState.value = orderState.value?.copy(addresses = list)
            }
        }
    }

    fun replaceAddress(newItemAddress: OrderItemAddress) {
        clearEditingFlag()
        val list = orderState.value?.addresses?.map {
            // Swaps in the given object for the point with the same id, as a new draft value.
            if (it.id == newItemAddress.id) newItemAddress else it
        }
        orderState.value = if (list != null) orderState.value?.copy(addresses = list) else null
    }

    fun replaceProduct(address: OrderItemAddress, item: OrderItemProduct) {
        clearEditingFlag()
        orderState.value?.let { state ->
            state.addresses?.let { list ->
                orderState.value = state.copy(
                    addresses = list.map {
                        // Only the product with the matching id, inside the point with the
                        // matching id, is replaced.
                        if (it.id == address.id) {
                            it.copy(
                                products = it.products.map { p ->
                                    if (p.id == item.id) item else p
                                },
                            )
                        } else it
                    },
                )
            }
        }
    }

    fun setAddressUser(id: UUID, user: String?) {
        clearEditingFlag()
        // These setters write one field of the live draft in place. They emit nothing and start no
        // price check.
        orderState.value?.addresses?.find { it.id == id }?.user = user
    }

    fun setAddressPhone(id: UUID, value: String?) {
        clearEditingFlag()
        orderState.value?.addresses?.find { it.id == id }?.number?.value = value
    }

    fun setAddressComment(id: UUID, comment: String?) {
        clearEditingFlag()
        orderState.value?.addresses?.find { it.id == id }?.comment = comment
    }

    fun setAddressDeliveryPrice(id: UUID, value: Int?) {
        clearEditingFlag()
        orderState.value?.addresses?.find { it.id == id }?.deliveryPrice = value
    }

    /**
     * Flips both monetaryOperation and cash on a copy and emits a new draft. The monetaryOperation
     * mapping then normalizes the flags. Example: flagging point 2 while point 1 is a buy-out
     * clears point 2 again, and the operation stays BUY_OUT.
     */
    fun toggleAddressMonetaryOperation(id: UUID) {
        clearEditingFlag()
        val list = orderState.value?.addresses?.map { item ->
            if (item.id == id) {
                item.copy(
                    monetaryOperation = !item.monetaryOperation,
                    cash = !item.cash,
                )
            } else item
        }
        orderState.value = if (list != null) orderState.value?.copy(addresses = list) else null
    }

    fun setProductCount(address: OrderItemAddress, id: UUID, value: Int) {
        clearEditingFlag()
        // Goes through updateProduct, so the count change produces a new draft and a price check.
        updateProduct(address, id) { it.copy(count = value) }
    }

    fun setProductChecked(address: OrderItemAddress, id: UUID, value: Boolean) {
        clearEditingFlag()
        updateProduct(address, id) { it.copy(isPreciseWeightAllowed = value) }
    }

    fun setProductName(address: OrderItemAddress, id: UUID, name: String?) {
        clearEditingFlag()
        // The name holder is changed in place with no emission. The new name is sent with the next
        // request.
        orderState.value?.addresses?.find { it.id == address.id }?.products?.find { it.id == id }?.name?.value = name
    }

    fun setProductPrice(address: OrderItemAddress, id: UUID, value: Int?) {
        clearEditingFlag()
        // The price change also feeds the limit status at once, through the call below, but does
        // not ask for a new price breakdown.
        orderState.value?.addresses?.find { it.id == address.id }?.products?.find { it.id == id }?.price?.value = value
        updateStateWhenShipmentSecretlyUpdated()
    }

    fun setProductWeight(address: OrderItemAddress, id: UUID, value: Int?) {
        clearEditingFlag()
        orderState.value?.addresses?.find { it.id == address.id }?.products?.find { it.id == id }?.weight?.value = value
        updateStateWhenShipmentSecretlyUpdated()
    }

    /**
     * Builds a new draft in which one product of one point, both found by id, is replaced by
     * transform's result. When the draft or its list is null, nothing happens.
     */
    private fun updateProduct(
        address: OrderItemAddress,
        id: UUID,
        transform: (OrderItemProduct) -> OrderItemProduct,
    ) {
        orderState.value?.let { state ->
            state.addresses?.let { list ->
                orderState.value = state.copy(
                    addresses = list.map { item ->
                        if (item.id == address.id) {
                            item.copy(
                                products = item.products.map { p ->
                                    if (p.id == id) transform(p) else p
                                },
                            )
                        } else item
                    },
                )
            }
        }
    }

    /**
     * Works by position, not id. The product index must exist in that point, otherwise the lookup
     * throws.
     */
    fun removeProduct(addressIndex: Int, productIndex: Int) {
        clearEditingFlag()
        orderState.value?.let { state ->
            state.addresses?.let { list ->
                orderState.value = state.copy(
                    addresses = list.mapIndexed { i, item ->
                        if (i == addressIndex) {
                            item.copy(
                                products = item.products
                                    .minus(item.products[productIndex]),
                            )
                        } else item
                    },
                )
            }
        }
    }

    fun toggleOptionalVisibility(item: OrderItemAddress) {
        clearEditingFlag()
        val state = orderState.value
        // Flips the optional-fields visibility of the point with the same id and emits a new
        // draft.
        orderState.value = state?.copy(
            addresses = orderState.value?.addresses!!.map {
                if (it.id == item.id) it.copy(optionalIsVisible = !it.optionalIsVisible) else it
            },
        )
    }

    /**
     * Flips a service in the form's service list. The draft gets only the checked services, which
     * starts a price check. The updated list is then written back into the form properties in
     * place, with no state emission.
     */
    fun toggleService(service: OrderService) {
        clearEditingFlag()
        val updatedList = getServicesOfCurrentForm().map {
            if (it.id == service.id) it.copy(isChecked = !it.isChecked) else it
        }
        val mainProperties = currentState.formProperties?.formProperties?.copy(services = updatedList)
        // The draft is set before the form list is written back; the price check reads only
        // draft.services, so this order does not change the request.
        orderState.value = orderState.value?.copy(services = updatedList.filter { it.isChecked })
        if (mainProperties != null) {
            stateLiveData.value!!.formProperties!!.formProperties = mainProperties
        }
    }

    fun getCardMessage(): LiveData<String> = cardMessage

    fun getRegisterMessage(): LiveData<String> = registerMessage

    val promo: LiveData<String> get() = promoInput
    val promoValidationLiveData: MutableLiveData<Boolean?> get() = promoValidationView
    val hasInput: LiveData<Boolean> get() = hasPromoInput

    fun getPromoApplied(): LiveData<Boolean> = promoApplied

    fun getOrderDetails(): LiveData<List<OrderDetailsItem>> = orderDetails

    fun getLoading(): LiveData<Boolean> = loading

    fun getOrderError(): LiveData<String> = orderError

    fun getPromoCode(): MutableLiveData<String> = promoCode

    fun getBankCards(): LiveData<List<BankCard>> = bankCards

    fun getEwalletTypesLive(): LiveData<List<EwalletType>> = ewalletTypes

    fun getCashAmount(): String? = cashAmount

    fun getSelectedPaymentValue(): Int = selectedPaymentValue

    /**
     * A fixed value, independent of the form settings and of the current operation.
     */
    fun getDefaultPriceLimit(): Int = 1000

    fun getMonetaryOperation(): LiveData<LocalMonetaryOperation> = monetaryOperation

    fun getCurrentMonetaryOperation(): LocalMonetaryOperation =
        monetaryOperation.value ?: LocalMonetaryOperation.NONE

    fun getOrderStatus(): LiveData<ItemState> = orderStatus

    /**
     * Falls back to both limits OK when no status has been computed yet.
     */
    val status: ItemState get() = orderStatus.value ?: ItemState(LimitState.OK, LimitState.OK)

    /**
     * The zero pair means no limits until a price limit or a car arrives.
     */
    fun getLocation(): ShipmentConstraints = location.value ?: ShipmentConstraints(0, 0.0)

    fun getOrderState(): LiveData<OrderDraft> = orderState

    fun getUserId(): String = userId

    /**
     * Maps the server's city id strings to display names; any other id, null included, falls to
     * the final branch.
     */
    private fun getCityNameById(id: String?): String = when (id) {
        "1" -> "Москва"
        "3" -> "Екатеринбург"
        "4" -> "Краснодар"
        "5" -> "Челябинск"
        "6" -> "Нижний Новгород"
        "7" -> "Казань"
        else -> "Санкт-Петербург"
    }

    fun getVisiblePaymentMethods(): LiveData<List<PaymentMethod>> = visiblePaymentMethods

    fun getImportantServices(): LiveData<List<OrderService>> = importantServices

    fun getOptionalServices(): LiveData<List<OrderService>> = optionalServices

    fun getCarTypeIds(): LiveData<List<Int>> = carTypeIds

    /**
     * Weights listed for the chosen car's type and for the type one below. Example: car id 3 gives
     * the entries for types 3 and 2; with no car the id is 0, giving types 0 and -1.
     */
    fun getWeightsForCar(): List<Int> {
        val carId = orderState.value?.car?.id ?: 0
        val weights = currentState.formProperties?.formProperties?.weights ?: return emptyList()
        return weights
            .filter { it.carType == carId || it.carType == carId - 1 }
            .map { it.weight }
    }

    /**
     * Time slots for later points: only times after the first point's start remain, and a day
     * needs at least two remaining times to stay. Example: 10:00, 11:00, 12:00 with a start at
     * 10:30 keeps 11:00 and 12:00, so the day stays.
     */
    fun getDateTimeDotsAfterStart(): List<DateTimeDot> {
        val order = orderState.value ?: return getTimeDotsFromState()
        // Without a draft or a start on the first point, the unfiltered slots are returned.
        val start = order.addresses.firstOrNull()?.dateTime?.startTime
        return if (start == null) {
            getTimeDotsFromState()
        } else {
            val first = order.addresses.first().dateTime.startTime
            if (first == null) {
                getTimeDotsFromState()
            } else {
                getTimeDotsFromState()
                    .map { dot ->
                        dot.copy(
                            strZoneTimes = dot.strZoneTimes.filter { time ->
                                AppLocale.apiDateFormat().parse(time.toApi)?.after(first) ?: false
                            },
                        )
                    }
                    .filter { it.strZoneTimes.size > 1 }
            }
        }
    }

    /**
     * Time slots for the first point: only times before the earliest start chosen among the later
     * points remain. Days left with fewer than two times are dropped.
     */
    fun getDateTimeDotsBeforeEnd(): List<DateTimeDot> {
        val order = orderState.value ?: return getTimeDotsFromState()
        // Looks at points after the first only; when none has a start time, every slot is offered.
        if (order.addresses.drop(1).any { it.dateTime.startTime != null }) {
            // Earliest chosen time among the delivery points
            val earliest =
                order.addresses.drop(1)
                    .filter { it.dateTime.startTime != null }
                    .minByOrNull { it.dateTime.startTime ?: Date(4503599627370495L) }
            val start = earliest?.dateTime?.startTime
            if (start != null) {
                return getTimeDotsFromState()
                    .map { dot ->
                        dot.copy(
                            strZoneTimes = dot.strZoneTimes.filter { time ->
                                AppLocale.apiDateFormat().parse(time.toApi)?.before(start) ?: false
                            },
                        )
                    }
                    .filter { it.strZoneTimes.size > 1 }
            }
            return getTimeDotsFromState()
        }
        return getTimeDotsFromState()
    }

    /**
     * Empty until getProps or getOrderRepeate has stored form properties.
     */
    private fun getTimeDotsFromState(): List<DateTimeDot> =
        stateLiveData.value?.formProperties?.formProperties?.timeDots ?: emptyList()

    fun getServicesOfCurrentForm(): List<OrderService> =
        stateLiveData.value?.formProperties?.formProperties?.services ?: emptyList()

    /**
     * True when the chosen payment value equals the card method found by visiblePaymentMethods, or
     * 5 if no card method was found.
     */
    fun isDefaultPaymentSelected(): Boolean = defaultPaymentValue == selectedPaymentValue
    fun isAuthorized(): Boolean = authorized
    fun isInitialized(): Boolean = initialized
    fun isTimeFixed(): Boolean = timeFixed

    fun clearOrderError() {
        // Setting null lets observers tell a cleared state apart from an order number.
        orderError.value = null
    }

    fun resetPromoApplied() {
        promoApplied.value = false
    }

    /**
     * Sends the draft unconfirmed so the server can check it. Cash and the e-wallet are included
     * only for a cash-on-delivery operation. A valid draft marks the form ready for payment; an
     * invalid one shows the server's message.
     */
    fun isValidateOrder() {
        viewModelScope.launch {
            // Nothing is sent while there is no draft.
            val draft = orderState.value ?: return@launch
            val order = BuildingOrder(
                orderId = null,
                isRegistered = false,
                dots = draft.addresses.map { it.toRemoteModel() },
                services = draft.services,
                deliveryMethodId = draft.car?.id ?: 0,
                monetaryOperation = getCurrentMonetaryOperation(),
                shopName = draft.shopName,
                shopInnerId = draft.shopInnerId,
                promotionCode = promo.value,
                courierAddition = draft.courierAddition ?: 0,
                paymentMethodId = getSelectedPaymentValue(),
                eWallet = getCashAmount()
                    ?.takeIf { getCurrentMonetaryOperation() == LocalMonetaryOperation.GET_CASH },
                eWalletType = getEwalletTypesLive().value?.firstOrNull { it.isDefaultChecked }
                    ?.takeIf { getCurrentMonetaryOperation() == LocalMonetaryOperation.GET_CASH },
                bankCardId = getBankCards().value?.firstOrNull { it.isChecked }?.id,
                bankCardType = getBankCards().value?.firstOrNull { it.isChecked }?.paySistemCard,
            )
            // The request runs on IO. validateOrderCoroutine posts its results, so it may update
            // state from that thread.
            withContext(Dispatchers.IO) {
                validateOrderCoroutine(order)
            }
        }
    }

    /**
     * Sends the draft as a registered user's new order. The user id is parsed from userId, and the
     * result is handled by createOrderWithRegCoroutine on IO.
     */
    fun createOrder() {
        viewModelScope.launch {
            val draft = orderState.value ?: return@launch
            val order = BuildingOrder(
                orderId = null,
                isRegistered = true,
                userId = getUserId().toLong(),
                dots = draft.addresses.map { it.toRemoteModel() },
                services = draft.services,
                deliveryMethodId = draft.car?.id ?: 0,
                monetaryOperation = getCurrentMonetaryOperation(),
                shopName = draft.shopName,
                shopInnerId = draft.shopInnerId,
                promotionCode = promo.value,
                courierAddition = draft.courierAddition ?: 0,
                paymentMethodId = getSelectedPaymentValue(),
                eWallet = getCashAmount()
                    ?.takeIf { getCurrentMonetaryOperation() == LocalMonetaryOperation.GET_CASH },
                eWalletType = getEwalletTypesLive().value?.firstOrNull { it.isDefaultChecked }
                    ?.takeIf { getCurrentMonetaryOperation() == LocalMonetaryOperation.GET_CASH },
                bankCardId = getBankCards().value?.firstOrNull { it.isChecked }?.id,
                bankCardType = getBankCards().value?.firstOrNull { it.isChecked }?.paySistemCard,
            )
            withContext(Dispatchers.IO) {
                createOrderWithRegCoroutine(order)
            }
        }
    }

    /**
     * Sends the draft as a change to an existing order. orderId must parse as an Int, otherwise
     * the coroutine throws before any request.
     */
    fun editOrder(orderId: String) {
        viewModelScope.launch {
            val draft = orderState.value ?: return@launch
            val order = BuildingOrder(
                isRegistered = true,
                dots = draft.addresses.map { it.toRemoteModel() },
                services = draft.services,
                deliveryMethodId = draft.car?.id ?: 0,
                monetaryOperation = getCurrentMonetaryOperation(),
                shopName = draft.shopName,
                shopInnerId = draft.shopInnerId,
                promotionCode = promo.value,
                courierAddition = draft.courierAddition ?: 0,
                orderId = orderId.toInt(),
                paymentMethodId = getSelectedPaymentValue(),
                eWallet = getCashAmount()
                    ?.takeIf { getCurrentMonetaryOperation() == LocalMonetaryOperation.GET_CASH },
                eWalletType = getEwalletTypesLive().value?.firstOrNull { it.isDefaultChecked }
                    ?.takeIf { getCurrentMonetaryOperation() == LocalMonetaryOperation.GET_CASH },
                bankCardId = getBankCards().value?.firstOrNull { it.isChecked }?.id,
                bankCardType = getBankCards().value?.firstOrNull { it.isChecked }?.paySistemCard,
            )
            withContext(Dispatchers.IO) {
                // editOrderJob receives this view model explicitly and reports through its
                // showError.
                editOrderJob(this@OrderCreationViewModel, order)
            }
        }
    }

    /**
     * Builds the order only from its arguments and ignores the live draft and selections. Unlike
     * the other submit methods, it passes cash through unchanged, without checking the operation.
     */
    fun createOrderFromModel(
        model: OrderDraft,
        monetaryOperationValue: LocalMonetaryOperation,
        userId: String,
        cash: String?,
        ewallets: List<EwalletType>?,
        bankCardList: List<BankCard>,
        promo: String?,
        paymentType: Int,
    ) {
        viewModelScope.launch {
            val checkedCard = bankCardList.firstOrNull { it.isChecked }
            val order = BuildingOrder(
                orderId = null,
                isRegistered = true,
                userId = userId.toLong(),
                dots = model.addresses.map { it.toRemoteModel() },
                services = model.services,
                deliveryMethodId = model.car?.id ?: 0,
                monetaryOperation = monetaryOperationValue,
                shopName = model.shopName,
                shopInnerId = model.shopInnerId,
                promotionCode = promo,
                courierAddition = model.courierAddition ?: 0,
                paymentMethodId = paymentType,
                eWallet = cash,
                eWalletType = ewallets?.firstOrNull { it.isDefaultChecked },
                bankCardId = checkedCard?.id,
                bankCardType = checkedCard?.paySistemCard,
            )
            withContext(Dispatchers.IO) {
                createOrderCoroutine(order)
            }
        }
    }

    /**
     * Sends a card-adding request on IO. Only a successful answer produces a message; other
     * statuses are ignored.
     */
    fun addBankCard() = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val result = repositoryRetrofit.addBankCard()
            if (result.status == ResultStatus.SUCCESS) {
                // The message comes from the answer map; a missing key gives null.
                cardMessage.postValue((result.data as HashMap<Any, Any>)["message"] as String?)
            }
        }
    }

    /**
     * Only the repository call runs on IO. The answer is handled back on the main dispatcher, so
     * LiveData can be set directly.
     */
    fun addBankCardWithRegister() = viewModelScope.launch {
        try {
            val result = withContext(Dispatchers.IO) { repositoryRetrofit.addBankCardWithRegister() }
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val map = result.data as HashMap<Any, Any>
                    registerMessage.value = map["message"] as String?
                }
                ResultStatus.ERROR -> postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                ResultStatus.FATAL_ERROR ->
                    postEvent(ViewEvent.Message("Не удалось загрузить список банковских карт"))
                ResultStatus.NO_CONNECTING ->
                    postEvent(ViewEvent.Message("Нет подключения к интернету"))
                else -> {}
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            // Besides logging, the exception text itself is shown to the user.
            postEvent(ViewEvent.Message(e.toString()))
        }
    }

    /**
     * Reloads the saved cards and keeps the previous choice if that card still exists. Otherwise
     * the first card is checked when none is. Then every card with selectedAutoPay equal to 1 is
     * also checked. Example: with card 2 chosen before and card 3 on autopay, both end up checked,
     * and the requests still pick card 2 as the first checked.
     */
    fun getCards() {
        viewModelScope.launch {
            try {
                // Passes a fixed scope string to the card list request.
                val result = repositoryRetrofit.getCards("rec_pay")
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        var cards = (result.data as HashMap<Any, Any>)["cards"] as List<BankCard>
                        val checkedCard = getBankCards().value?.firstOrNull { it.isChecked }
                        if (checkedCard != null && cards.any { it.id == checkedCard.id }) {
                            cards = cards.map { it.copy(isChecked = it.id == checkedCard.id) }
                        } else if (cards.isNotEmpty() && cards.none { it.isChecked }) {
                            // Sets the flag on the card object in place rather than building a
                            // copy.
                            cards.firstOrNull()?.isChecked = true
                        }
                        if (cards.isNotEmpty()) {
                            for (i in 0 until cards.size) {
                                if (cards[i].selectedAutoPay == 1) {
                                    cards[i].isChecked = true
                                }
                            }
                        }
                        bankCards.postValue(cards)
                    }
                    ResultStatus.ERROR -> postEvent(
                        ViewEvent.Message(result.message ?: "Не удалось загрузить список банковских карт"),
                    )
                    ResultStatus.FATAL_ERROR ->
                        postEvent(ViewEvent.Message("Не удалось загрузить список банковских карт"))
                    ResultStatus.NO_CONNECTING ->
                        postEvent(ViewEvent.Message("Нет подключения к интернету"))
                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }

    fun getProps() {
        // Set on the caller's thread before the request so the form shows loading at once.
        stateLiveData.value = currentState.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The whole request and its handling run on the IO dispatcher.
                val result = repositoryRetrofit.getFormProps()
                // Loading ends as soon as the answer arrives, whatever its status.
                stateLiveData.postValue(currentState.copy(loading = false))
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        val props = (result.data as HashMap<Any, Any>)["formProps"] as OrderCreationFormProperties
                        // Users who are not signed in get city 1.
                        var cityId = 1
                        val cars = props.formProperties.cars as MutableList<Car>
                        // A car list that is already present, for example from a repeated order,
                        // is not replaced.
                        if (stateLiveData.value!!.cars == null) {
                            withContext(Dispatchers.Main) {
                                stateLiveData.value = currentState.copy(cars = cars)
                            }
                        }
                        // Cards are checked here, when the answer is handled, so a setAuthorized
                        // call made after construction still counts.
                        if (isAuthorized()) {
                            cityId = props.formProperties.userCity
                            userCityId = props.formProperties.userCity
                            val cards = if (props.formProperties.cards.any { it.isChecked }) {
                                props.formProperties.cards
                            } else {
                                // When no card arrives checked, the first one is marked checked in
                                // place.
                                props.formProperties.cards.also { it.firstOrNull()?.isChecked = true }
                            }
                            bankCards.postValue(cards)
                            ewalletTypes.postValue(props.formProperties.ewalletTypes)
                        }
                        // An unknown city gives null coordinates and no regions in the location
                        // below.
                        val city = props.formProperties.availableCities.firstOrNull { it.cityId == cityId }
                        paymentMethods.postValue(props.formProperties.paymentMethods)
                        // Posts a new draft holding the city location and the services the server
                        // marks as checked. Its delivery starts a price check.
                        orderState.postValue(
                            orderState.value?.copy(
                                location = LocationResponse(
                                    cityId.toString(),
                                    city?.lat,
                                    city?.lng,
                                    city?.regions ?: emptyList(),
                                ),
                                services = props.formProperties.services.filter { it.isChecked },
                            ),
                        )
                        // Stores the settings that the limits, time slots, services and weights
                        // read.
                        stateLiveData.postValue(currentState.copy(formProperties = props))
                    }
                    ResultStatus.ERROR -> postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                    ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Message("Отсутствует интернет"))
                    ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Message("Ошибка"))
                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }

    fun getOrderRepeate() {
        // Cleared first so observers can see the repeat being applied afresh.
        stateLiveData.value = currentState.copy(repeatApplied = false)
        stateLiveData.value = currentState.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sends the value stored by setFormData.
                val result = repositoryRetrofit.getOrderRepeat(promoCode.value)
                withContext(Dispatchers.Main) { stateLiveData.value = currentState.copy(loading = false) }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        val props = (result.data as HashMap<Any, Any>)["formProps"] as OrderCreationFormProperties
                        val mainProperties = props.formProperties
                        val cars = mainProperties.cars as MutableList<Car>
                        // The car list is posted and also written straight into the current state
                        // object, so code on this thread sees it before the post is delivered.
                        stateLiveData.postValue(currentState.copy(cars = cars))
                        currentState.cars = cars
                        var cityId = mainProperties.userCity
                        if (isAuthorized()) {
                            cityId = mainProperties.userCity
                            val cards = if (mainProperties.cards.any { it.isChecked }) {
                                mainProperties.cards
                            } else {
                                mainProperties.cards.also { it.firstOrNull()?.isChecked = true }
                            }
                            bankCards.postValue(cards)
                        }
                        val city = mainProperties.availableCities.firstOrNull { it.cityId == cityId }
                        val orderRepeat = props.orderRepeat!!
                        // The draft already holds one delivery point
                        val extraDots = orderRepeat.deliveryDots.size - 1
                        // The extra points are added on Main, before any point is filled. Example:
                        // three delivery points in the old order give two addAddress calls, for
                        // four points in all. addAddress's point limit still applies.
                        withContext(Dispatchers.Main) {
                            repeat(extraDots) { addAddress() }
                            stateLiveData.value = currentState.copy(cars = cars)
                        }

                        // Set before the methods are posted, so the visible list marks this method
                        // when it maps them.
                        setSelectedPaymentValue(orderRepeat.info.typePay)
                        paymentMethods.postValue(mainProperties.paymentMethods)
                        // A new draft value on Main, carrying location and checked services, which
                        // starts a price check.
                        withContext(Dispatchers.Main) {
                            orderState.value = orderState.value?.copy(
                                location = LocationResponse(
                                    cityId.toString(),
                                    city?.lat,
                                    city?.lng,
                                    city?.regions ?: emptyList(),
                                ),
                                services = mainProperties.services.filter { it.isChecked },
                            )
                        }
                        // Unlike getProps, cards are posted here whether or not the user is signed
                        // in, with the first one checked if none is.
                        val cards = if (mainProperties.cards.any { it.isChecked }) {
                            mainProperties.cards
                        } else {
                            mainProperties.cards.also { it.firstOrNull()?.isChecked = true }
                        }
                        bankCards.postValue(cards)
                        ewalletTypes.postValue(mainProperties.ewalletTypes)
                        // Writes the live draft directly from a background thread. The draft set
                        // on Main above is already current, so these fields land on that instance.
                        orderState.value!!.shopName = orderRepeat.info.shopName
                        orderState.value!!.shopInnerId = orderRepeat.info.shopInnerId
                        orderState.value!!.courierAddition = orderRepeat.info.courierAddition
                        // A buy-out flags the pickup point; a cash collection flags every delivery
                        // point.
                        when (orderRepeat.info.typeDelivery.toLocalMonetaryOperation()) {
                            LocalMonetaryOperation.BUY_OUT ->
                                orderState.value!!.addresses[0].monetaryOperation = true
                            LocalMonetaryOperation.GET_CASH -> {
                                val size = orderState.value!!.addresses.size
                                for (i in 1 until size) {
                                    orderState.value!!.addresses[i].monetaryOperation = true
                                }
                            }
                            else -> {}
                        }

                        // Index 0 is the pickup point, and indexes from 1 are the delivery points
                        // in order.
                        val pickupAddress = orderState.value!!.addresses[0]
                        val pickupDot = orderRepeat.pickupDot
                        // Parentheses and dashes are stripped from the phone. Example: "(12)34-56"
                        // becomes "123456".
                        pickupAddress.number = TouchedValue(
                            pickupDot.phone.replace("(", "").replace(")", "").replace("-", ""),
                        )
                        pickupAddress.address = TouchedValue(
                            Address(
                                pickupDot.cityId.toString(),
                                getCityNameById(pickupDot.cityId.toString()),
                                pickupDot.address,
                                pickupDot.building,
                                pickupDot.apartment,
                                pickupDot.lat,
                                pickupDot.lng,
                            ),
                        )
                        pickupAddress.user = pickupDot.contact
                        pickupAddress.comment = pickupDot.comment
                        // The server sends dates as seconds, with the window bounds as second
                        // offsets added to the day. Example: date 1000 and timeFrom 3600 give
                        // Date(4600000).
                        if (!isTimeFixed()) {
                            val format = AppLocale.dateFormat()
                            pickupAddress.dateTime = OrderItemAddressDateTime(
                                format.format(Date(pickupDot.date * 1000L)),
                                Date((pickupDot.date + pickupDot.timeFrom) * 1000L),
                                Date((pickupDot.date + pickupDot.timeTo) * 1000L),
                            )
                        }

                        for (i in 0 until orderRepeat.deliveryDots.size) {
                            val dot = orderRepeat.deliveryDots[i]
                            // Delivery dot i fills point i + 1, so the added points must exist by
                            // now.
                            val address = orderState.value!!.addresses[i + 1]
                            if (!isTimeFixed()) {
                                val format = AppLocale.dateFormat()
                                address.dateTime = OrderItemAddressDateTime(
                                    format.format(Date(dot.date * 1000L)),
                                    Date((dot.date + dot.timeFrom) * 1000L),
                                    Date(1000L * (dot.date + dot.timeTo)),
                                )
                            }
                            address.number = TouchedValue(
                                dot.phone.replace("(", "").replace(")", "").replace("-", ""),
                            )
                            address.address = TouchedValue(
                                Address(
                                    dot.cityId.toString(),
                                    getCityNameById(dot.cityId.toString()),
                                    dot.address,
                                    dot.building,
                                    dot.apartment,
                                    dot.lat,
                                    dot.lng,
                                ),
                            )
                            address.user = dot.contact
                            address.comment = dot.comment
                            // Every item except the last adds one empty product, so a point that
                            // starts with one product ends with one per item. Example: three items
                            // add products at j = 0 and j = 1, and products 0 to 2 are then
                            // filled.
                            for (j in 0 until dot.items.size) {
                                if (j + 1 != dot.items.size) {
                                    // Queues replaceAddress on Main with this point; the in-place
                                    // product add below does not wait for it.
                                    viewModelScope.launch(Dispatchers.Main) { replaceAddress(address) }
                                    val target = orderState.value!!.addresses[i + 1]
                                    target.products = target.products.plus(OrderItemProduct())
                                }
                                orderState.value!!.addresses[i + 1].products[j].name.value =
                                    orderRepeat.deliveryDots[i].items[j].name
                                address.products[j].price.value = dot.items[j].price
                                address.products[j].weight.value = dot.items[j].weight
                                // Price, weight and count are written on the point object held in
                                // address.
                                address.products[j].count = dot.items[j].count
                            }
                        }
                        withContext(Dispatchers.Main) {
                            // Re-sets the same draft after all the in-place edits so observers,
                            // the price check and the limit status see them.
                            orderState.value = orderState.value
                        }
                        withContext(Dispatchers.Main) { stateLiveData.value = currentState.copy(repeatApplied = true) }
                        // Stores the repeated order's form properties as the current settings.
                        stateLiveData.postValue(currentState.copy(formProperties = props))
                    }
                    ResultStatus.ERROR -> postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                    ResultStatus.NO_CONNECTING -> postEvent(ViewEvent.Message("Отсутствует интернет"))
                    ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.Message("Ошибка"))
                    else -> {}
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }


    val formState get() = currentState
    val formStateLive get() = stateLiveData
    /**
     * Starts at 0; OrderWeightObserver reads it and requires a non-null value.
     */
    private val priceLimitLive = MutableLiveData(0)

    /**
     * Set to false after each price check completes.
     */
    private val cashOperationFlag = MutableLiveData<Boolean>()

    /**
     * For counts from 1 to 8, adds one point for each delivery dot beyond the first. The car at
     * index typeAuto is then selected. Example: count 3 and four dots give three addAddress calls.
     * An index outside cars throws.
     */
    private fun applyRepeatCount(
        repeat: OrderRepeat,
        count: Int,
        cars: List<Car>
    ) {
        if (count in 1..8) {
            repeat.deliveryDots
                .size
                .takeIf { it > 1 }
                ?.let {
                    for (i in 1 until it) addAddress()
                }
        }
        val carIndex = repeat.info.typeAuto
        selectCar(cars[carIndex])
    }

    private fun addRepeatAddress(
        address: OrderItemAddress
    ) {
        // Adds one product to the given point, subject to the per-point product limit.
        duplicateAddress(address)
    }

    private fun setRepeatPayServices(
        repeat: OrderRepeat
    ) {
        // Stores the repeated order's paid services for getCarTypeIds.
        carTypeIds.value = repeat.payServices
    }

    private fun updateCarProps(
        cars: List<Car>
    ) {
        // Replaces the form's car list with a new state copy.
        formStateLive.value = formState.copy(cars = cars)
    }

    /**
     * An observer function that shares its count and weight references with others. Each value
     * becomes the count and is emitted together with the current weight; a null value fails at !!.
     */
    private class CarCountObserver(
        private val carCount: Ref.IntRef,
        private val result: MediatorLiveData<ShipmentConstraints>,
        private val weight: Ref.DoubleRef
    ) : (Int?) -> Unit {
        override fun invoke(p1: Int?) {
            carCount.element = p1!!
            val count = carCount.element
            result.value = ShipmentConstraints(count, weight.element)
        }
    }

    /**
     * An observer that writes the shared price and weight references from each draft and emits the
     * resulting constraints.
     */
    private class OrderWeightObserver(
        private val priceLimit: Ref.IntRef,
        private val viewModel: OrderCreationViewModel,
        private val weight: Ref.DoubleRef,
        private val result: MediatorLiveData<ShipmentConstraints>
    ) : (OrderDraft?) -> Unit {
        override fun invoke(p1: OrderDraft?) {
            // Sends the price limit in the count slot of ShipmentConstraints, paired with the car
            // weight.
            priceLimit.element = viewModel.priceLimitLive.value!!.toInt()
            // weight is converted from kilograms to tonnes
            weight.element = (p1?.car?.weight ?: 0) / 1000.0
            // Emits a new pair on each draft, even when neither value changed.
            result.value = ShipmentConstraints(priceLimit.element, weight.element)
        }
    }

    /**
     * The 500 ms delay is a cancellation point, so recalculate's cancel drops earlier drafts.
     * Example: three edits within half a second send only the last draft.
     */
    private suspend fun getCheckPrint(
        orderDraft: OrderDraft
    ) {
        val delayCoroutine = 500L
        kotlinx.coroutines.delay(delayCoroutine)
        val listRequest =
            orderDraft.addresses.map { it.toRemoteModel() }
        val listPayServices =
            orderDraft.services
        val carId = orderDraft.car?.id ?: 0
        // The operation in effect when the wait ends, not when recalculate started.
        val withCard = getCurrentMonetaryOperation()
        val comment =
            if (cashAmount != null && withCard == LocalMonetaryOperation.GET_CASH)  cashAmount else null
        val selectedEwallet = ewalletTypes.value
            ?.firstOrNull { it.isDefaultChecked }
            ?.takeIf { withCard == LocalMonetaryOperation.GET_CASH }
        // Card fields come from the first checked card, or are null when none is checked.
        val checkedCard = bankCards.value?.firstOrNull { it.isChecked }
        val cardId = checkedCard?.id
        val paymentCard = checkedCard?.paySistemCard
        // The price check is built from the live selections and promo text, plus the draft
        // captured by recalculate.
        val buildingOrder = BuildingOrder(
            userId = null,
            paymentMethodId = selectedPaymentValue,
            monetaryOperation = withCard,
            eWalletType = selectedEwallet,
            eWallet = comment,
            promotionCode = promoInput.value,
            courierAddition = orderDraft.courierAddition ?: 0,
            services = listPayServices,
            bankCardId = cardId,
            bankCardType = paymentCard,
            deliveryMethodId = carId,
            dots = listRequest
        )
        withContext(
            context = Dispatchers.IO
        ) {
            // checkPrintJob switches back to Main itself to apply the answer.
            checkPrintJob(this@OrderCreationViewModel, buildingOrder)
        }
        // Runs back on the caller's dispatcher after the IO block returns.
        cashOperationFlag.value = false
    }

    /**
     * Forwards any event, message or error, to the base class's event stream.
     */
    internal fun showError(event: ViewEvent) {
        postEvent(event)
    }

    /**
     * Sends the draft for checking and reports the outcome.
     */
    internal suspend fun validateOrderCoroutine(
        buildingOrder: BuildingOrder
    ) {
        try {
            val result = repositoryRetrofit.validateOrder(buildingOrder)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Posted because this runs on IO; a copy of the current state with the flag
                    // set to true replaces the state.
                    formStateLive.postValue(formState.copy(orderHasErrorsPrePrint = true))
                }

                ResultStatus.ERROR -> {
                    showError(ViewEvent.Error(result.message ?: "Ошибка"))
                }

                ResultStatus.NO_CONNECTING -> {
                    showError(ViewEvent.Error("Отсутствует интернет"))
                }

                ResultStatus.FATAL_ERROR -> {
                    showError(ViewEvent.Error("Ошибка"))
                }

            }

        } catch (e: Exception) {
            // A thrown exception is only logged; the form state is left as it was.
            ErrorLogger.log(e)
        }
    }


    /**
     * Builds a registered order for an existing order id, from the arguments only. It is sent
     * through vm. The e-wallet fields are kept only for GET_CASH.
     */
    suspend fun createOrderWithRegJob(
        orderId: String,
        draft: OrderDraft,
        deliveryComment: String?,
        ewalletTypes: List<EwalletType>?,
        cards: List<BankCard>,
        paymentMethodId: Int,
        operation: LocalMonetaryOperation,
        note: String?,
        vm: OrderCreationViewModel
    ) {
        val order = BuildingOrder(
            orderId = orderId.toInt(),
            dots = draft.addresses.map { it.toRemoteModel() },
            paymentMethodId = paymentMethodId,
            monetaryOperation = operation,
            isRegistered = true,
            services = draft.services,
            deliveryMethodId = draft.car?.id ?: 0,
            eWalletType = ewalletTypes?.firstOrNull { it.isDefaultChecked && operation == LocalMonetaryOperation.GET_CASH },
            eWallet = if (deliveryComment == null || operation != LocalMonetaryOperation.GET_CASH) null else deliveryComment,
            bankCardId = cards.firstOrNull { it.isChecked }?.id,
            bankCardType = cards.firstOrNull { it.isChecked }?.paySistemCard
        )

        withContext(Dispatchers.IO) {
            vm.createOrderWithRegCoroutine(order)
        }
    }


    /**
     * Submits the changed order. On success it shows the server's message with an "Ок" action, and
     * that action publishes the returned order id through orderError.
     */
    suspend fun editOrderJob(vm: OrderCreationViewModel, order: BuildingOrder) {
        try {
            val result = vm.repositoryRetrofit.editOrder(order)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val response = result.data as HashMap<*, *>
                    // A missing or non-string oid or message throws here; the catch below only
                    // logs it, and no message is shown.
                    val oid = response["oid"] as String
                    vm.showError(
                        ViewEvent.ActionMessage(
                            response["message"] as String,
                            "Ок",
                        ) {
                            vm.orderError.value = oid
                        }
                    )
                }
                ResultStatus.ERROR -> vm.showError(ViewEvent.Message(result.message ?: "Ошибка"))
                ResultStatus.NO_CONNECTING -> vm.showError(ViewEvent.Message("Отсутствует интернет"))
                ResultStatus.FATAL_ERROR -> vm.showError(ViewEvent.Message("Ошибка"))
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }


    /**
     * Requests the price breakdown. Missing lists become empty, but a missing highDemand entry
     * throws, is only logged, and leaves the previous breakdown in place.
     */
    suspend fun checkPrintJob(vm: OrderCreationViewModel, order: BuildingOrder) {
        try {
            val result = vm.repositoryRetrofit.getCheckPrint(order)
            if (result.status == ResultStatus.SUCCESS) {
                val response = result.data as HashMap<*, *>
                val checkPrint = response["checkPrint"] as? List<OrderDetailsItem> ?: emptyList()
                val selectedServices = response["services"] as? List<ServicesCheckPrint> ?: emptyList()
                // The key is read with the exact spelling the answer map uses.
                val payMethods = response["payMetods"] as? List<PaymentMethod> ?: emptyList()

                vm.setHighDemand(response["highDemand"] as Boolean)
                // Only the service ids are kept from the selected services.
                applyCheckPrintData(vm, checkPrint, selectedServices.map { it.serviceId }, payMethods)
            } else if (result.status == ResultStatus.ERROR) {
                vm.showError(ViewEvent.Message(result.message ?: "Ошибка"))
            } else if (result.status == ResultStatus.FATAL_ERROR) {
                vm.showError(ViewEvent.Message("Ошибка"))
            } else if (result.status == ResultStatus.NO_CONNECTING) {
                vm.showError(ViewEvent.Message("Отсутствует интернет"))
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }


    /**
     * Applies the answer on Main. The new ids re-map both service lists, and the new methods
     * re-map the visible payment list.
     */
    suspend fun applyCheckPrintData(
        vm: OrderCreationViewModel,
        checkPrint: List<OrderDetailsItem>,
        serviceIds: List<Int>,
        payMethods: List<PaymentMethod>
    ) {
        withContext(Dispatchers.Main) {
            vm.orderDetails.value = checkPrint
            vm.selectedServiceIds.value = serviceIds.toHashSet()
            vm.paymentMethods.value = payMethods
        }
    }

    fun setHighDemand(value: Boolean) {
        // Posted so it can be called from the IO dispatcher.
        highDemand.postValue(value)
    }

    fun getHighDemand(): LiveData<Boolean> = highDemand

    /**
     * The order to repeat (its number), or none for a new order: the form is then filled from it.
     */
    fun setFormData(formData: String?) {
        // A null becomes an empty string, so a later getOrderRepeate never sends null.
        promoCode.value = formData ?: ""
        // A blank value starts a new order and loads nothing.
        if (!formData.isNullOrBlank()) getOrderRepeate()
    }

    /**
     * Where the shipments stand against the limits: the prices of all shipments against the
     * form's minimum sum and the price limit, their weight (grams × count) against what the car
     * carries. A zero limit does not limit.
     */
    internal fun calculateOrderStatus(addresses: List<OrderItemAddress>, constraints: ShipmentConstraints): ItemState {
        val products = addresses.flatMap { it.products }
        // Missing prices and weights count as 0. Example: 300 × 2 plus 500 × 1 is 1100, which is
        // TOO_LOW against a minimum of 1500.
        val price = products.sumOf { (it.price.value ?: 0) * it.count }
        val kgs = products.sumOf { (it.weight.value ?: 0) * it.count } / 1000.0
        val minPrice = currentState.formProperties?.formProperties?.settingsProps?.minTotalPrice ?: 0
        val priceLimit = when {
            // A draft with no prices at all is never too low, and a price below the minimum
            // outranks one above the limit.
            price > 0 && price < minPrice -> LimitState.TOO_LOW
            constraints.maxPrice > 0 && price > constraints.maxPrice -> LimitState.TOO_HIGH
            else -> LimitState.OK
        }
        val weightLimit =
            if (constraints.maxWeightKgs > 0 && kgs > constraints.maxWeightKgs) LimitState.TOO_HIGH else LimitState.OK
        return ItemState(priceLimit, weightLimit)
    }
}
