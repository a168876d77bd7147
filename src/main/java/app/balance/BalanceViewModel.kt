/*
 * Loads the stored balance into an observable state and decides whether the add and exit controls
 * are shown. It also turns payment and notification results into one-off events. The balance load
 * starts as soon as the view model is built, so `state` holds the default `MainBalanceState` until
 * the repository answers. Events pass through a buffered channel, kept apart from `state`, so a
 * message is handled once rather than replayed to new observers.
 */
package app.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.balance2.BalanceMessage as MapEvent
import app.balance2.MainBalanceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging.ErrorLogger

class BalanceViewModel(
    private val repository: RepositoryRetrofit,
) : ViewModel() {

    // ============================================================
    //  UI STATE
    // ============================================================
    val state = MutableStateFlow(MainBalanceState())

    // ============================================================
    //  EVENTS
    // ============================================================
    private val events = Channel<MapEvent>(Channel.BUFFERED)
    /**
     * `receiveAsFlow` hands each event to only one collector, and the buffer lets senders queue
     * events while nothing is collecting.
     */
    val eventFlow: Flow<MapEvent> = events.receiveAsFlow()

    init {
        // Runs only once per view model, and callers can run it again to refresh.
        updateDisplay()
    }

    // =========================================================================
    // BALANCE
    // =========================================================================
    private fun applyBalance(model: BalanceModel) {
        // The model's incoming exit flag is replaced: type 1 gives false and any other value gives
        // true, while the add flag keeps whatever the model brought.
        model.visibleBalanceExit = model.legalEntityType != 1

        // Коррекция видимости балансовых элементов
        if (model.type == "1" && model.verified == 0) {
            // A type "1" account with verified 0 loses both controls, whatever its legal entity
            // type; this changes the passed model itself.
            model.visibleBalanceAdd = false
            model.visibleBalanceExit = false
        }

        // `copy` keeps any other fields of the current state unchanged.
        state.value = state.value.copy(
            legalEntityType = model.legalEntityType,
            type = model.type,
            verified = model.verified,
            balance = model.balance,
            bonus_acc = model.bonus_acc,
            visibleBalanceAdd = model.visibleBalanceAdd,
            visibleBalanceExit = model.visibleBalanceExit
        )
    }

    private fun sendEvent(event: MapEvent) {
        // Sending in its own coroutine means callers never suspend, even if the buffer is full.
        viewModelScope.launch {
            events.send(event)
        }
    }

    fun addNewCard() = viewModelScope.launch {
        try {
            // Passes these literal arguments unchanged.
            val result = repository.sendPaymentX("-1","1" ,"-1")
            when (result.status) {
                ResultStatus.ERROR -> {
                    sendEvent(MapEvent.Error(result.message ?: "Ошибка"))
                }

                ResultStatus.FATAL_ERROR -> {
                    sendEvent(
                        MapEvent.Failure(
                            result.message ?: "Не удалось загрузить список банковских карт"
                        )
                    )
                }

                ResultStatus.NO_CONNECTING -> {
                    sendEvent(
                        MapEvent.Failure(
                            result.message ?: "Нет подключения к интернету"
                        )
                    )
                }

                ResultStatus.SUCCESS -> {
                    // If `data` is not a String the cast throws, the catch below logs it, and no
                    // event is sent.
                    sendEvent(MapEvent.Success(result.data as String))
                }

                else -> {}
            }
        } catch (e:Exception){ErrorLogger.log(e)}
    }

    // =========================================================================
    // NOTIFICATION
    // =========================================================================
    fun getNotification() {
        // Runs on the IO dispatcher; `sendEvent` then starts its own coroutine in
        // `viewModelScope`.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val notification = repository.getNotification("balance")
                val (title, message) =
                    if (notification.status) {
                        notification.notificationMessage?.text.orEmpty() to
                                notification.notificationMessage?.emoji.orEmpty()
                    } else ("" to "")

                sendEvent(MapEvent.Notification(title, message))
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }

    // -------------------------------------------------------------------------
    fun updateDisplay() {
        viewModelScope.launch {
            try {
                // A failure is only logged, so `state` keeps its previous values.
                val model = repository.getBalanceStorage()
                applyBalance(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

}
