/*
 * Builds OrderCreateViewModel with the given repository for ViewModelProvider. A requested class
 * that is neither OrderCreateViewModel nor one of its supertypes throws IllegalArgumentException.
 */
package app.order.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit

class OrderViewModelFactory(
    private val repository: RepositoryRetrofit
    ) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OrderCreateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OrderCreateViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
