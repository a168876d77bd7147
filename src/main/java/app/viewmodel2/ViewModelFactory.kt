/*
 * Creates the bank card, balance, add-balance and withdraw view models for ViewModelProvider, and
 * passes each one the same injected RepositoryRetrofit.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bankcard.BankCardBottomSheetDialogViewModel
import app.balance.BalanceViewModel
import app.balance.bankcard.AddBalanceViewModel
import app.repository.RepositoryRetrofit
import app.withdraw.WithdrawMoneyViewModel
import javax.inject.Inject

class ViewModelFactory @Inject constructor(
    private val repositoryRetrofit: RepositoryRetrofit
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A branch matches when its class is a subtype of the requested modelClass, so the
        // instance it builds is a T and the unchecked cast holds; branches are tried top to
        // bottom, and an unmatched class throws IllegalArgumentException.
        return when {
            modelClass.isAssignableFrom(BankCardBottomSheetDialogViewModel::class.java) -> {
                BankCardBottomSheetDialogViewModel(repositoryRetrofit)
            }

            modelClass.isAssignableFrom(BalanceViewModel::class.java) -> {
                BalanceViewModel(repositoryRetrofit)
            }

            modelClass.isAssignableFrom(AddBalanceViewModel::class.java) -> {
                AddBalanceViewModel(repositoryRetrofit)
            }

            modelClass.isAssignableFrom(WithdrawMoneyViewModel::class.java) -> {
                WithdrawMoneyViewModel(repositoryRetrofit)
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
