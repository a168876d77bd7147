/*
 * Submits a built order through the repository and turns each result status into a UI event.
 * Success shows the server's message in a dialog, and error, no-connection and fatal statuses show
 * toasts.
 */
package app.ordercreation

import app.repository.ResultStatus
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import app.ui.ViewEvent
import app.logging.ErrorLogger

internal suspend fun OrderCreationViewModel.createOrderWithRegCoroutine(order: BuildingOrder){
    try {
        val result = repositoryRetrofit.createOrder(order)
        when(result.status){
            ResultStatus.SUCCESS -> {
                (result.data as HashMap<Any, Any>).let {
                    val oid = it["oid"] as String
                    val message = it["message"] as String
                    // The oid is written to orderError only after the user taps the action.
                    showError(ViewEvent.Dialog(message, "Ок") {
                        orderError.value = oid
                    })
                }
            }
            ResultStatus.ERROR -> {
                // Falls back to a generic text if no message is present.
                val message = "${result.message ?: "Ошибка"}"
                showError(ViewEvent.Toast(message))
            }
            ResultStatus.NO_CONNECTING -> {
                showError(ViewEvent.Toast("Отсутствует интернет"))
            }
            ResultStatus.FATAL_ERROR -> {
                showError(ViewEvent.Toast("Ошибка"))
            }
        }
    } catch (e: Exception){
        ErrorLogger.log(e)
    }
}
