/*
 * Sends a payment through the repository with fixed arguments, putting the reply message into
 * cardMessage on success or showing it as a toast otherwise.
 */
package app.ordercreation

import app.ui.ViewEvent
import app.logging.ErrorLogger

internal suspend fun OrderCreationViewModel.addBankCardCoroutine() {
    try {
        val message = repositoryRetrofit.sendPayment("-1", "1", "-1")
        // A null message becomes an empty string, so both branches get non-null text.
        val result = message.message()?:""
        if (message.isSuccess()){
            cardMessage.value = result
        } else {
            showError(ViewEvent.Toast(result))
        }
    } catch (e: Throwable) {
        // Every Throwable is logged and reported to the user as a connection problem.
        ErrorLogger.log(e)
        showError(ViewEvent.Toast("Ошибка: Проверьте соединение с интернетом."))
    }
}
