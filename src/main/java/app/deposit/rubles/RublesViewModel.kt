/*
 * Loads a paged deposit history from the repository, maps each log entry to a list item and
 * publishes the growing list as fragment state. One-off outcomes such as errors, lost connection
 * or a successful cancel go out as events through a buffered channel. loadDeposits reads the
 * current state both to pick its cursor and to decide whether to append or replace, so after
 * clearState the first call should ask for page 1. removeCashOut reports only through events and
 * leaves the list as it is. Exceptions thrown inside either coroutine are logged and otherwise
 * dropped.
 */
package app.deposit.rubles

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.DepositeLog
import app.deposit.items.DepositItem
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class RublesViewModel (private val repository: RepositoryRetrofit) : BaseViewModel<RublesFragmentState>(RublesFragmentState()) {

    /**
     * A buffered channel lets sendEvent hand events off without waiting for a collector, and
     * receiveAsFlow delivers each event to only one collector.
     */
    private val eventChannel = Channel<RublesEvent>(Channel.BUFFERED)
    private val events = eventChannel.receiveAsFlow()
    private var hasNoDeposits = false

    /**
     * A null status becomes an empty string; every other field is copied across unchanged.
     */
    private fun toDepositItems(list: List<DepositeLog>): List<DepositItem> =
        list.map {
            DepositItem(
                id = it.id,
                from = it.balanceFrom,
                to = it.balanceTo,
                date = it.date,
                number = it.orderId,
                type = it.text,
                price = it.value,
                cancelOrderId = it.cashoutId,
                status = it.status ?: ""
            )
        }

    private fun sendEvent(event: RublesEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun loadDeposits(nextPage: Int) {
        viewModelScope.launch {
            try {
                // Later pages continue from the id of the last loaded item
                val lastId = if (nextPage != 1 && state.value?.historyItems != null && state.value?.historyItems?.isNotEmpty() == true) {
                    state.value?.historyItems?.last()?.id?.toInt()
                } else {
                    null
                }

                // On page 1, or when nothing is loaded yet, lastId is null; for page 3 after items
                // whose last id is 40, it is 40.
                val requestResult = repository.getHistoryPagination(0, lastId)

                withContext(Dispatchers.Main) {
                    when (requestResult.status) {
                        ResultStatus.SUCCESS -> {
                            // If the "log" key is missing or has another type, the cast throws and
                            // the catch logs it, so the state stays unchanged.
                            val map = requestResult.data as HashMap<Any, Any>
                            val payloadList = map["log"] as MutableList<DepositeLog>
                            val depositItems = toDepositItems(payloadList)

                            setHasNoDeposits(payloadList.isEmpty())

                            // Page 1 replaces the list and later pages append to it: 20 held items
                            // plus 20 new ones gives 40, stored with nextPage and the flag false.
                            val current = if (nextPage != 1) {
                                state.value?.historyItems ?: listOf()
                            } else {
                                listOf()
                            }
                            state.postValue(
                                RublesFragmentState(current + depositItems, false, nextPage)
                            )
                        }

                        ResultStatus.ERROR -> sendEvent(
                            RublesEvent.ErrorGetDeposits(requestResult.message.toString())
                        )

                        // FATAL_ERROR is answered with a loading event rather than an error
                        // message.
                        ResultStatus.FATAL_ERROR -> sendEvent(RublesEvent.LoadingEvent)
                        ResultStatus.NO_CONNECTING -> sendEvent(RublesEvent.NoInternetEvent)
                    }
                }
            } catch (exception: Exception) {
                ErrorLogger.log(exception)
            }
        }
    }

    fun getEvents(): Flow<RublesEvent> {
        return events
    }

    fun removeCashOut(id: Int) {
        viewModelScope.launch {
            try {
                val requestResult = repository.removeCashOut(id)
                withContext(Dispatchers.Main) {
                    when (requestResult.status) {
                        ResultStatus.SUCCESS -> sendEvent(RublesEvent.CancelSuccessEvent)
                        ResultStatus.ERROR -> sendEvent(
                            RublesEvent.Error(requestResult.message.toString())
                        )

                        ResultStatus.NO_CONNECTING -> sendEvent(RublesEvent.NoInternetEvent)
                        ResultStatus.FATAL_ERROR -> sendEvent(RublesEvent.LoadingEvent)
                    }
                }
            } catch (exception: Exception) {
                ErrorLogger.log(exception)
            }
        }
    }

    fun clearState() {
        state.value = RublesFragmentState()
    }

    /**
     * Every successful load sets this flag from whether its page was empty.
     */
    fun setHasNoDeposits(hasNoDeposits: Boolean) {
        this.hasNoDeposits = hasNoDeposits
    }

}
