/*
 * Creates FavoriteListViewModel instances that share the given repository, for use with
 * ViewModelProvider. Asking for any class that is neither FavoriteListViewModel nor one of its
 * supertypes throws IllegalArgumentException.
 */
package app.customer.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit

class FavoriteListViewModelFactory (private val repository: RepositoryRetrofit) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FavoriteListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FavoriteListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
