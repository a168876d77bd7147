/*
 * Loads a paged deposit history from the repository into a growing list, cancels cash-outs, and
 * reports each outcome through the base class's state as a DepositState. Later pages use the last
 * held deposit's id as a cursor, so pages must be requested in order, starting at 1. Both methods
 * run in viewModelScope and switch to Main before posting. Any exception goes to ErrorLogger, and
 * no state is posted for it.
 */
package app.deposit.bonus

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus.*
import com.app.peshkariki.Model.DepositeLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BonusFragmentViewModel(
    private val repository: RepositoryRetrofit
) : BaseViewModel<DepositState>(DepositState.Loading) {

    var deposits = mutableListOf<DepositeLog>()

    fun fetchDeposits(page: Int) = viewModelScope.launch {
        try {
            // id of the last loaded deposit, used to request the next page
            val lastItem = if (page == 1 || deposits.isEmpty()) {
                null
            } else {
                deposits.last().id.toInt()
            }
            val result = repository.getHistoryPagination(1, lastItem)
            withContext(Dispatchers.Main) {
                when (result.status) {
                    SUCCESS -> {
                        // first fetch
                        if (page == 1) {
                            // Page 1 replaces the list with a copy of the "log" entry, while later
                            // pages append to it; if the casts fail, the catch only logs the
                            // exception.
                            deposits = ((result.data as HashMap<Any, Any>)["log"] as MutableList<DepositeLog>).toMutableList()

                        } else {
                            deposits.addAll(((result.data as HashMap<Any, Any>)["log"] as MutableList<DepositeLog>))

                        }
                        // DepositsIsNull is posted only when the merged list is empty; both states
                        // carry the list and the page number.
                        if (deposits.isNotEmpty())
                            state.postValue(DepositState.DepositsIsNotNull(deposits, page))
                        else
                            state.postValue(DepositState.DepositsIsNull(deposits, page))

                    }

                    ERROR -> state.postValue(
                        DepositState.ErrorGetDeposits(
                            result.error.toString()
                        )
                    )
                    FATAL_ERROR -> state.postValue(DepositState.GeneralError)
                    NO_CONNECTING -> state.postValue(DepositState.NoInternet)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

    }

    /**
     * A successful cancellation posts WithdrawalCanceled, and a failure posts Error rather than
     * ErrorGetDeposits.
     */
    fun removeCashOut(cashOutId: Int) {
        viewModelScope.launch {
            try {
                val result = repository.removeCashOut(cashOutId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> state.postValue(DepositState.WithdrawalCanceled)
                        ERROR -> state.postValue(
                            DepositState.Error(
                                result.error.toString()
                            )
                        )
                        NO_CONNECTING -> state.postValue(DepositState.NoInternet)
                        FATAL_ERROR -> state.postValue(DepositState.GeneralError)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }

        }
    }

}
