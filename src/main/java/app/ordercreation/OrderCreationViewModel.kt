package app.ordercreation

import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem
import com.app.peshkariki.Fragment.ordercreation.entities.remote.ServicesCheckPrint
import com.app.peshkariki.Fragment.ordercreation.entities.remote.toRemoteModel
import com.app.peshkariki.Model.BankCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.repository.ResultStatus
import app.ui.ViewEvent

class OrderCreationViewModel {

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
            id = null,
            orderId = orderId.toLong(),
            addresses = draft.addresses.map { it.toRemoteModel() },
            payMethodId = paymentMethodId,
            operationType = operation,
            withRegistration = true,
            services = draft.services,
            carId = draft.car?.id ?: 0,
            orderComment = draft.orderComment,
            freeComment = draft.freeComment,
            note = note,
            totalAmount = draft.totalAmount?.toInt() ?: 0,
            ewalletType = ewalletTypes?.firstOrNull { it.isDefaultChecked && operation == LocalMonetaryOperation.GET_CASH },
            cryptoWallet = if (deliveryComment == null || operation != LocalMonetaryOperation.GET_CASH) null else deliveryComment,
            paySistemCard = cards.firstOrNull { it.isChecked }?.id,
            orderPaySystemToken = cards.firstOrNull { it.isChecked }?.paySistemCard
        )

        withContext(Dispatchers.IO) {
            CreateOrderWithRegCoroutine(vm, order)
        }
    }

    suspend fun CreateOrderWithRegCoroutine(vm: OrderCreationViewModel, order: BuildingOrder) {
    }


    suspend fun editOrderJob(vm: OrderCreationViewModel, order: BuildingOrder) {
        try {
            val result = vm.getRepository().editOrder(order)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Hard casts: if the success payload lacks "oid" or "message" as strings, the
                    // exception is only logged and the user sees no message.
                    val response = result.data as HashMap<*, *>
                    val oid = response["oid"] as String
                    vm.showError(
                        ViewEvent.ActionMessage(
                            response["message"] as String,
                            "Ок",
                        ) {
                            // The oid is published only when the user taps the action, not when
                            // the response arrives.
                            vm.getOrderErrorField().value = oid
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


    suspend fun checkPrintJob(vm: OrderCreationViewModel, order: BuildingOrder) {
        try {
            val result = vm.getRepository().checkPrint(order)
            if (result.status == ResultStatus.SUCCESS) {
                val response = result.data as HashMap<*, *>
                val checkPrint = response["checkPrint"] as? List<OrderDetailsItem> ?: emptyList()
                val selectedServices = response["services"] as? List<ServicesCheckPrint> ?: emptyList()
                // The "payMetods" key spelling must match the response map exactly; a missing or
                // mistyped key yields an empty list rather than an error.
                val payMethods = response["payMetods"] as? List<PaymentMethod> ?: emptyList()

                // Unlike the lists above, this is a hard cast: a missing or non-Boolean
                // "highDemand" throws, is logged by the catch, and skips applyCheckPrintData
                // entirely.
                vm.setHighDemand(response["highDemand"] as Boolean)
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


    suspend fun applyCheckPrintData(
        vm: OrderCreationViewModel,
        checkPrint: List<OrderDetailsItem>,
        serviceIds: List<Int>,
        payMethods: List<PaymentMethod>
    ) {
        // The three fields are written on the main dispatcher so observers see them updated
        // together from the UI thread.
        withContext(Dispatchers.Main) {
            vm.getRepositoryCheckPrintField().value = checkPrint
            // Converted to a HashSet, so duplicate service ids collapse and order is not kept.
            vm.getSelectedServiceIds().value = serviceIds.toHashSet()
            vm.getPaymentMethodsField().value = payMethods
        }
    }

}
