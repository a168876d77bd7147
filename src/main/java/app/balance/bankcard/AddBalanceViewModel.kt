/*
 * Holds the state of a balance top-up screen: a card list from the repository, the one card the
 * user marks, and one-off payment outcomes. loadCards fills state.cards, selectCard marks one
 * entry, and sendPayment pays with the marked card. Results leave through eventFlow as
 * PaymentResult values. Failures carry the server message or a fallback text.
 */
package app.balance.bankcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.state.balance.AddBalanceState
import app.state.balance.PaymentResult
import com.app.peshkariki.Model.BankCard
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AddBalanceViewModel(
    val repository: RepositoryRetrofit
) : ViewModel() {
    /**
     * Always replaced through copy, so every change is a new value that collectors see.
     */
    val state = MutableStateFlow(AddBalanceState())

    // Для событий (переход к оплате, ошибки)
    private val events = Channel<PaymentResult>(Channel.BUFFERED)
    /**
     * With receiveAsFlow each event goes to only one collector, and the BUFFERED channel keeps
     * events sent while nobody collects.
     */
    val eventFlow = events.receiveAsFlow()

    private fun sendEvent(event: PaymentResult) {
        // send suspends, so each event goes out in its own coroutine tied to the ViewModel's
        // lifetime.
        viewModelScope.launch {
            events.send(event)
        }
    }

    fun selectCard(id: Int) {
        // Selection becomes true only where cardId equals id; an unknown id leaves no card
        // selected.
        val updatedCards = state.value.cards.map { card ->
            card.copy(selected = card.cardId == id)
        }
        state.value = state.value.copy(cards = updatedCards)
    }

    fun loadCards() = viewModelScope.launch {
        try {
            val result = repository.getCards("pay")
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = (result.data as HashMap<Any, Any>)["cards"] as List<BankCard>
                    val items = list.mapToItems()
                    state.value = state.value.copy(cards = items)
                }

                ResultStatus.ERROR, ResultStatus.FATAL_ERROR -> {
                    sendEvent(PaymentResult.Failure(result.message
                        ?: "Не удалось загрузить список банковских карт"))
                }

                ResultStatus.NO_CONNECTING -> {
                    sendEvent(PaymentResult.Failure(result.message ?: "Нет подключения к интернету"))
                }

            }

        } catch (e: Exception) {
            // An exception is only logged: state stays as it was and no event is sent.
            ErrorLogger.log(e)
        }
    }

    fun sendPayment(sumCard: String) = viewModelScope.launch {
        try {
            // Takes the first card whose selected flag is set.
            val selectedCard = state.value.cards.find { it.selected }
            val cardId = selectedCard?.cardId.toString()

            val result = repository.sendPaymentX(sumCard, "0", cardId)
            when (result.status) {
                // data is passed on as text for the redirect.
                ResultStatus.SUCCESS -> sendEvent(PaymentResult.Redirect(result.data.toString()))
                ResultStatus.ERROR, ResultStatus.FATAL_ERROR -> {
                    sendEvent(PaymentResult.Failure(result.message ?: "Ошибка"))
                }

                ResultStatus.NO_CONNECTING -> {
                    sendEvent(PaymentResult.Failure(result.message ?: "Нет подключения к интернету"))
                }

            }

        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }


}
