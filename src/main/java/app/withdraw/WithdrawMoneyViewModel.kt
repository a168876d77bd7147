/*
 * Drives a withdrawal screen: getCards loads cashout cards into the state flow, selectCard marks
 * one card and recomputes the available amount, and cashOut submits a withdrawal. Lasting screen
 * data lives in state, while one-off results and errors go out through eventFlow. Both network
 * calls run in viewModelScope and log any thrown exception instead of updating state. selectCard
 * works on cards already loaded by getCards, and before that it stores an empty list.
 */
package app.withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bankcards2.CardItem.WithdrawCardItem as CardItem
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.withdraw.state.WithdrawMoneyState
import app.withdraw.state.WithdrawOutcome
import com.app.peshkariki.Model.BankCard
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WithdrawMoneyViewModel(val repository: RepositoryRetrofit) : ViewModel() {
    public val state = MutableStateFlow(WithdrawMoneyState())
    /**
     * BUFFERED lets sendEvent's sends go through without waiting for a collector until the buffer
     * fills, and receiveAsFlow hands each event to only one collector, so an event is consumed
     * once.
     */
    private val events = Channel<WithdrawOutcome>(Channel.BUFFERED)
    public val eventFlow: Flow<WithdrawOutcome> = events.receiveAsFlow()

    // Available amount: limited by the selected card's balance and never below zero
    private fun List<CardItem>.formatedBalanceForCard(balance: String): String {
        // Worked cases: balance "500" with a selected card holding 300 gives "300 ₽", and balance
        // "200" gives "200 ₽". Balance "-50" with no selected card compares against 0 and gives "0
        // ₽". A non-numeric balance makes toLong throw NumberFormatException.
        val selectedCommission = this.firstOrNull { it.selected }?.balanceCard ?: 0L
        return when {
            balance.toLong() >= selectedCommission -> "$selectedCommission ₽"
            balance.toLong() < 0L -> "0 ₽"
            else -> "$balance ₽"
        }
    }

    public fun selectCard(id: Int, balance: String) {
        val cards = state.value.cards?.map {
            // Only cards whose cardId equals id stay selected, so an unknown id clears every
            // selection.
            it.copy(selected = id == it.cardId)
        }.orEmpty()

        state.value = state.value.copy(
            cards = cards,
            availableMoney = cards.formatedBalanceForCard(balance)
        )
    }

    private fun sendEvent(event: WithdrawOutcome) {
        viewModelScope.launch {
            events.send(event)
        }
    }

    public fun cashOut(sum: String, paymentType: String, sourceInfo: String) = viewModelScope.launch {
        try {
            val res = repository.cashOut(sum, paymentType, sourceInfo)
            when (res.status) {
                ResultStatus.SUCCESS -> {
                    val result = res.data as HashMap<*, *>
                    val message = result["message"] as String
                    // On success, a non-empty message is emitted as an Error event, and Idle is
                    // sent in every success case.
                    if (message != "") sendEvent(WithdrawOutcome.Error(message))
                    sendEvent(WithdrawOutcome.Idle)
                }

                ResultStatus.ERROR, ResultStatus.FATAL_ERROR -> {
                    sendEvent(WithdrawOutcome.Error(res.message ?: "Произошла ошибка при загрузке данных"))
                }

                ResultStatus.NO_CONNECTING -> {
                    sendEvent(WithdrawOutcome.Error(res.message ?: "Нет подключения к интернету"))
                }

                else -> {}
            }
        } catch (exception: Exception) {
            ErrorLogger.log(exception)
        }
    }

    public fun getCards(balance: String) = viewModelScope.launch {
        try {
            val res = repository.getCards("cashout")
            when (res.status) {
                ResultStatus.SUCCESS -> {
                    val result = res.data as HashMap<*, *>
                    // The loaded list replaces the cards in state, so a card starts selected only
                    // if its selectedAutoPay is 1.
                    val cards = (result["cards"] as List<BankCard>).toCardModels()

                    state.value = state.value.copy(
                        cards = cards,
                        availableMoney = cards.formatedBalanceForCard(balance)
                    )
                }

                ResultStatus.ERROR, ResultStatus.FATAL_ERROR -> {
                    sendEvent(
                        WithdrawOutcome.Error(
                            res.message ?: "Не удалось загрузить список банковских карт"
                        )
                    )
                }

                ResultStatus.NO_CONNECTING -> {
                    sendEvent(WithdrawOutcome.Error(res.message ?: "Нет подключения к интернету"))
                }
                else -> {}
            }
        } catch (exception: Exception) {
            ErrorLogger.log(exception)
        }
    }
}
