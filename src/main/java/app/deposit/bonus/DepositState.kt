/*
 * Lists the outcomes the deposits screen observes. Page results carry their entries and page
 * number, whether empty or not, and errors carry a message; the fragment's observer has no branch
 * for Loading.
 */
package app.deposit.bonus

import com.app.peshkariki.Model.DepositeLog
import app.ui.ArgsMarker

sealed class DepositState: ArgsMarker {
    object Loading : DepositState()
    object NoInternet : DepositState()
    object GeneralError : DepositState()

    data class DepositsIsNotNull(
        val deposits: List<DepositeLog>,
        val page: Int
    ) : DepositState()

    data class DepositsIsNull(
        val deposits: List<DepositeLog>,
        val page: Int
    ) : DepositState()

    data class ErrorGetDeposits(val messageError: String) : DepositState()
    data class Error(val messageError: String) : DepositState()
    object WithdrawalCanceled : DepositState()
}
