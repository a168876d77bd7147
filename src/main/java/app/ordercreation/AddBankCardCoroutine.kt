package app.ordercreation

import app.ui.ViewEvent
import app.logging.ErrorLogger

internal suspend fun OrderCreationViewModel.addBankCardCoroutine() {
    try {
        // The three string arguments are passed as given; the call may throw, which the catch
        // below handles.
        val message = repository.sendPayment("-1", "1", "-1")
        val result = message.message()?:""
        if (message.isSuccess()){
            cardMessageField.value = result
        } else {
            showError(ViewEvent.ShowMessage(result))
        }
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        showError(ViewEvent.ShowMessage("Ошибка: Проверьте соединение с интернетом."))
    }
}
