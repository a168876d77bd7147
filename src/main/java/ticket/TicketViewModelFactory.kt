/*
 * Supplies MessageTicketViewModel, built with the given repository, whenever the requested class
 * is that type or a supertype of it; any other class makes create throw IllegalArgumentException.
 */
package ticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.Ticket.MessageTicketViewModel

class TicketViewModelFactory(
    private val repositoryRetrofit: RepositoryRetrofit
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MessageTicketViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MessageTicketViewModel(repositoryRetrofit) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
