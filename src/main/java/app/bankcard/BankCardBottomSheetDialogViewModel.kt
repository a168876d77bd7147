/*
 * Holds the bank-card list for a bottom sheet and sends one-time user messages while loading,
 * selecting and deleting cards through the repository. Screen state lives in a StateFlow that is
 * replaced through copy(), and messages go through a buffered channel exposed as a flow. getCards
 * reads the current userType, so setCardType should run before it for the type to take effect.
 * After a successful removal the list is reloaded.
 */
package app.bankcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bankcards2.CardItem
import app.bankcard2.BankCardBottomSheetDialogState
import app.bankcard2.CardInput
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.BankCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BankCardBottomSheetDialogViewModel(private val repository: RepositoryRetrofit) : ViewModel() {
    private val _uiState = MutableStateFlow(BankCardBottomSheetDialogState())
    val uiState = _uiState
    /**
     * receiveAsFlow hands each event to only one collector, and events sent while nobody collects
     * wait in the buffer.
     */
    private val _events = Channel<CardInput>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private fun updateSelectedCard(mask: String) {
        // This cast assumes every card is a CommonBankCardItem. The second constructor argument is
        // true only for the card whose numberCard equals mask. For example, if mask matches the
        // second of three cards, the flags become false, true, false.
        val cardList = (_uiState.value.cards as List<CardItem.CommonBankCardItem>).map { item ->
            CardItem.CommonBankCardItem(item.cardId, item.numberCard == mask, item.numberCard, item.issuer, item.paySystemCard)
        }

        _uiState.value = _uiState.value.copy(cards = cardList)
    }

    private fun handleResultStatus(status: ResultStatus) {
        when(status) {
            // Only a missing connection produces a message here; every other status is ignored.
            ResultStatus.NO_CONNECTING -> { sendEvent(CardInput.Value("Нет подключения к интернету"))}
            else -> {}
        }
    }

    fun setRecurrentCard(mask: String) {
        // The selection changes in the state before the request is made, and it stays that way
        // whatever the result.
        updateSelectedCard(mask)
        viewModelScope.launch {
            try {
                val result = repository.selectRecurrentCard(mask)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {}
                        ResultStatus.ERROR -> {
                            sendEvent(CardInput.Value(result.message ?: "Ошибка"))
                            sendEvent(CardInput.Value(result.message
                                ?: "Произошла ошибка при установки карты $mask для автопополнения"))
                        }
                        else -> handleResultStatus(result.status)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only logged, so the user gets no message.
                ErrorLogger.log(e)
            }
        }
    }

    private fun sendEvent(event: CardInput) {
        // Launching the send lets callers that are not suspending emit events.
        viewModelScope.launch {
            _events.send(event)
        }
    }

    /**
     * Returns the Job of the load.
     */
    fun getCards(type: String) = viewModelScope.launch {
        try {
            val result = repository.getCards(type)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // The response data must be a map whose "cards" entry is a list of BankCard.
                    // If it is anything else, the ClassCastException is caught and logged below.
                    val response = result.data as HashMap<*, *>
                    val cards = response["cards"] as List<BankCard>
                    _uiState.value = _uiState.value.copy(cards = toCardItems(cards, _uiState.value.userType))
                }
                ResultStatus.ERROR -> {
                    sendEvent(CardInput.Value(result.message ?: "Не удалось загрузить список банковских карт"))
                }
                ResultStatus.FATAL_ERROR -> {
                    sendEvent(CardInput.Value("Не удалось загрузить список банковских карт"))
                }
                else -> handleResultStatus(result.status)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    fun removeBankCard(id: Int, paySystemCard: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.removeBankCard(id.toString(), paySystemCard)
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // After a deletion the list always reloads with the "rec_pay" type,
                        // whatever type loaded it before.
                        getCards("rec_pay")
                    }
                    ResultStatus.ERROR -> {
                        sendEvent(CardInput.Value(result.message ?: "Ошибка"))
                    }
                    ResultStatus.FATAL_ERROR -> {
                        sendEvent(CardInput.Value("Не удалось сохранить данные"))
                    }
                    else -> handleResultStatus(result.status)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun setCardType(type: String) {
        // A string that is not numeric throws NumberFormatException here, and it is not caught.
        _uiState.value = _uiState.value.copy(userType = type.toInt())
    }
}
