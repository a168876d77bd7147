package app.ordercreation

import app.repository.ResultStatus
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import app.ui.ViewEvent
import app.logging.ErrorLogger

internal suspend fun OrderCreationViewModel.createOrderWithRegCoroutine(order: BuildingOrder){
    try {
        val result = repository.getCheckPrint(order)
        when(result.status){
            ResultStatus.SUCCESS -> {
                (result.data as HashMap<Any, Any>).let {
                    val oid = it["oid"] as String
                    val message = it["message"] as String
                    // The oid is written to orderErrorField only after the user taps the action.
                    showError(ViewEvent.ShowMessageWithAction(message, "Ок",{
                        orderErrorField.value = oid
                    }))
                }
            }
            ResultStatus.ERROR -> {
                val message = "${result.message ?: "Ошибка"}"
                showError(ViewEvent.ShowMessage(message))
            }
            ResultStatus.NO_CONNECTING -> {
                showError(ViewEvent.ShowMessage("Отсутствует интернет"))
            }
            ResultStatus.FATAL_ERROR -> {
                showError(ViewEvent.ShowMessage("Ошибка"))
            }
        }
    } catch (e: Exception){
        ErrorLogger.log(e)
    }
}
