/*
 * Lets ViewModelProvider create AddEmailFragmentViewModel with the repository it holds.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.newPesh.newAuth.addemailfragment.AddEmailFragmentViewModel

/**
 * Builds only AddEmailFragmentViewModel, injecting repository, because the default factory cannot pass
 * constructor arguments.
 */
class AddEmailViewModelFactory(private val repository: RepositoryRetrofit) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AddEmailFragmentViewModel.
        // Any unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(AddEmailFragmentViewModel::class.java)) {
            // The unchecked cast holds because the check above shows T is a supertype of the
            // created class.
            @Suppress("UNCHECKED_CAST")
            return AddEmailFragmentViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
