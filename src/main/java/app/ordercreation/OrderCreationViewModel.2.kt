package app.ordercreation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import com.app.peshkariki.Fragment.ordercreation.entities.remote.toRemoteModel
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.Model.Car
import com.app.peshkariki.Model.OrderRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.model.CountAndWeight
import kotlin.jvm.internal.Ref
import app.logging.ErrorLogger

/**
 * Holds the order form for creation and builds the BuildingOrder sent to the repository. Form
 * state changes are published by replacing formStateLive's value with copies of formState.
 */
class OrderCreationViewModel(
    private val repository: RepositoryRetrofit
): BaseViewModel() {

    val formState = OrderFormState()
    val formStateLive = MutableLiveData(formState)
    /**
     * Starts at 0 so OrderWeightObserver's non-null read never fails before a limit is set.
     */
    private val priceLimitLive = MutableLiveData(0)

    val promoInput = MutableLiveData<String>()

    val ewalletTypesLive = MutableLiveData<List<EwalletType>>()
    val bankCards = MutableLiveData<List<BankCard>>()
    private val carTypeIds = MutableLiveData<List<OrderService>>()

    private val cashOperationFlag = MutableLiveData<Boolean>()
    var monetaryOperation: LocalMonetaryOperation = LocalMonetaryOperation.NONE
    var selectedPaymentValue: Int = 0
    var cashAmount: String? = null

    private fun applyRepeatCount(
        repeat: OrderRepeat,
        count: Int,
        cars: List<Car>
    ) {
        // Extra addresses are added only for counts 1 to 8; the car is selected in every case.
        if (count in 1..8) {
            repeat.deliveryDots
                .size
                .takeIf { it > 1 }
                ?.let {
                    // Starts at 1 because the form already holds one address, so a repeat with 3
                    // delivery dots adds 2.
                    for (i in 1 until it) addAddress()
                }
        }
        // typeAuto is used as an index into cars, so a value outside its range throws.
        val carIndex = repeat.info.typeAuto
        selectCar(cars[carIndex])
    }

    private fun addRepeatAddress(
        address: OrderItemAddress
    ) {
        duplicateAddress(address)
    }

    private fun setRepeatPayServices(
        repeat: OrderRepeat
    ) {
        carTypeIds.value = repeat.payServices
    }

    private fun updateCarProps(
        cars: List<Car>
    ) {
        formStateLive.value = formState.copy(carList = cars)
    }

    private class CarCountObserver(
        private val carCount: Ref.IntRef,
        private val result: MediatorLiveData<CountAndWeight>,
        private val weight: Ref.DoubleRef
    ) : (Int?) -> Unit {
        override fun invoke(p1: Int?) {
            // Throws on a null emission; every value is published together with the last weight
            // seen.
            carCount.element = p1!!
            val count = carCount.element
            result.value = CountAndWeight(count, weight.element)
        }
    }

    private class OrderWeightObserver(
        private val priceLimit: Ref.IntRef,
        private val viewModel: OrderCreationViewModel,
        private val weight: Ref.DoubleRef,
        private val result: MediatorLiveData<CountAndWeight>
    ) : (OrderDraft?) -> Unit {
        override fun invoke(p1: OrderDraft?) {
            // Sends the price limit in the count slot of CountAndWeight, paired with the car
            // weight.
            priceLimit.element = viewModel.priceLimitLive.value!!.toInt()
            // weight is converted from kilograms to tonnes
            weight.element = (p1?.car?.weight ?: 0.0) / 1000.0
            result.value = CountAndWeight(priceLimit.element, weight.element)
        }
    }

    private suspend fun getCheckPrint(
        orderDraft: OrderDraft
    ) {
        val delayCoroutine = 500L
        // Waits half a second before reading the draft and payment state.
        kotlinx.coroutines.delay(delayCoroutine)
        val listRequest =
            orderDraft.addresses.map { it.toRemoteModel() }
        val listPayServices =
            orderDraft.services
        val carId = orderDraft.car?.id ?: 0
        val withCard = monetaryOperation
        val count = orderDraft.count ?: 0
        // The cash amount is sent only for GET_CASH; otherwise it is null even if one was entered.
        val comment =
            if (cashAmount != null && withCard == LocalMonetaryOperation.GET_CASH)  cashAmount else null
        val selectedEwallet = ewalletTypesLive.value
            ?.firstOrNull { it.isDefaultChecked }
            ?.takeIf { withCard == LocalMonetaryOperation.GET_CASH }
        // Only the first checked card is used; with none checked both card fields are null.
        val checkedCard = bankCards.value?.firstOrNull { it.isChecked }
        val cardId = checkedCard?.id
        val paymentCard = checkedCard?.paySistemCard
        val buildingOrder = BuildingOrder(
            personId = null,
            payManually = selectedPaymentValue,
            payOperation = withCard,
            checkSendSMS = true,
            ewalletTypes = selectedEwallet,
            cashAmount = comment,
            orderComment = orderDraft.comment,
            promoCode = orderDraft.promoCode,
            promoCodeSave = promoInput.value,
            countCar = count,
            carTypeIds = listPayServices,
            usingCard = cardId,
            numberCard = paymentCard,
            typeAuto = carId,
            addresses = listRequest
        )
        withContext(
            context = Dispatchers.IO
        ) {
            checkPrintJob(buildingOrder)
        }
        // Set after withContext returns, back on the caller's dispatcher, since setValue needs the
        // main thread.
        cashOperationFlag.value = false
    }

    fun addAddress() {
    }

    fun selectCar(
        car: Car
    ) {
    }

    fun duplicateAddress(
        address: OrderItemAddress
    ) {
    }

    private suspend fun checkPrintJob(
        order: BuildingOrder
    ) {
    }

    private fun showError(event: ViewEvent) {
    }

    private suspend fun validateOrderCoroutine(
        buildingOrder: BuildingOrder
    ) {
        try {
            val result = repository.validateOrder(buildingOrder)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // postValue is used because this may run off the main thread.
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
            ErrorLogger.log(e)
        }
    }
}
