/*
 * Creates ViewModels that need RepositoryRetrofit; only BlackListViewModel is built, and it
 * receives the shared repository. The isAssignableFrom check also matches supertypes, so asking
 * for ViewModel itself returns a BlackListViewModel, while any other class throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListViewModel

class RepositoryViewModelFactory(
    private val repository: RepositoryRetrofit
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BlackListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlackListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
