/*
 * Supplies OrderClientFragmentViewModel instances built with the given repository to
 * ViewModelProvider. A request for any class that is neither OrderClientFragmentViewModel nor one
 * of its supertypes throws IllegalArgumentException.
 */
package app.orderclient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.orderclient.OrderClientFragmentViewModel

class OrderClientViewModelFactory(private val repository: RepositoryRetrofit) : ViewModelProvider.Factory  {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OrderClientFragmentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OrderClientFragmentViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
