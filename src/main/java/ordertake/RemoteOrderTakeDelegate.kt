/*
 * Takes an order through the Retrofit repository and publishes each stage as an OrderTakeEvent.
 * Every call first posts Loading, then runs the request on the IO dispatcher. It maps the
 * response's status and code to exactly one follow-up event. Any exception is logged and becomes a
 * generic error dialog. All writes to state happen on the main dispatcher.
 */
package ordertake

import androidx.lifecycle.LiveData
import app.event.SingleLiveEvent
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteOrderTakeDelegate(
    private val repositoryRetrofit: RepositoryRetrofit
) : OrderTakeDelegate {

    /**
     * Writable only here; consumers see it through the read-only result.
     */
    private val state = SingleLiveEvent<OrderTakeEvent>()

    override val result: LiveData<OrderTakeEvent>
        get() = state

    override suspend fun requestOrderTaking(
        orderId: String,
        message: String,
        autoPaymentAllowed: Boolean
    ) {
        // Setting LiveData.value directly is allowed only on the main thread, hence this switch
        // around the whole body.
        withContext(Dispatchers.Main) {
            state.value = OrderTakeEvent.Loading

            try {
                val response = withContext(Dispatchers.IO) {
                    repositoryRetrofit.takeOrder(orderId, autoPaymentAllowed)
                }

                if (response.status) {
                    state.value = OrderTakeEvent.ShowOrderDetailsFragment(orderId)
                } else {
                    // The response code selects which dialog the screen shows
                    when (response.code) {
                        100 -> {
                            state.value = OrderTakeEvent.Idle
                        }
                        101 -> {
                            // A missing amount is passed on as 0.
                            val amount = response.amount ?: 0
                            val messageTemplate = response.message
                            state.value = OrderTakeEvent.ShowRefillDialog(messageTemplate, amount)
                        }
                        102 -> {
                            state.value = OrderTakeEvent.ShowAutoRefillErrorDialog(response.message)
                        }
                        103 -> {
                            val title = response.details?.addCardDialogTitle ?: "Oшибка"
                            // A response message "No card" with a message "Add one" gives "No
                            // card\n\nAdd one".
                            val defaultMessage = "${response.message}\n\n$message"
                            state.value =
                                OrderTakeEvent.ShowBankCardRequiredDialog(orderId, title, defaultMessage)
                        }
                        else -> {
                            state.value = OrderTakeEvent.ShowErrorDialog(response.message)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                // Every failure, whether network or parsing, ends in this same fixed message.
                state.value = OrderTakeEvent.ShowErrorDialog("Произошла ошибка при взятии заказа")
            }
        }
    }
}
