/*
 * Builds TicketRootViewModel with the ticket repository and the Retrofit repository, so
 * ViewModelProvider can create it with constructor arguments. A request for any other class throws
 * IllegalArgumentException.
 */
package app.tickets2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.TicketRepository
import app.repository.RepositoryRetrofit
import app.support.TicketRootViewModel

class TicketViewModelFactory(
    private val repository: TicketRepository,
    private val repositoryRetrofit: RepositoryRetrofit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(TicketRootViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TicketRootViewModel(repository, repositoryRetrofit) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
