/*
 * Lets ViewModelProvider build RenriToViewModel with the repository passed in; any class it cannot
 * satisfy is rejected with IllegalArgumentException.
 */
package renrito

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit

class RenriToViewModelFactory(private val repository: RepositoryRetrofit) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches RenriToViewModel or any supertype of it that is requested.
        if (modelClass.isAssignableFrom(RenriToViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RenriToViewModel(repository) as T
        }
        // Reached for any requested class not assignable from RenriToViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
