package app.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo.CustomerProfileInfoViewModel

class ProfileViewModelFactory(
    private val repository: RepositoryRetrofit
) : ViewModelProvider.Factory {

    /**
     * Only CustomerProfileInfoViewModel is supported; every other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(CustomerProfileInfoViewModel::class.java) -> {
                // The unchecked cast holds because the isAssignableFrom check above matched this
                // class.
                CustomerProfileInfoViewModel(repository) as T
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

}
