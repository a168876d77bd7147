/*
 * Factory that always returns a new PaymentQrCodeViewModel over the given repository, whatever
 * modelClass is asked for, because create makes no class check.
 */
package app.payment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.paymentQrCode.PaymentQrCodeViewModel

class PaymentQrCodeViewModelFactory(
    private val repository: RepositoryRetrofit
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PaymentQrCodeViewModel(repository) as T
}
