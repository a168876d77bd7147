package app.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.data.TicketRepository
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Model.MyTicketItems2
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.Ticket.Ticket2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketRootViewModel(
    private var repository: TicketRepository,
    private val repositoryRetrofit: RepositoryRetrofit
) : BaseViewModel<ApiConfig>(ApiConfig.Loading) {

    private val activeTickets = MutableLiveData<List<MyTicketItems2>>()
    private val completedTickets = MutableLiveData<List<MyTicketItems2>>()
    private val menuTickets = MutableLiveData<List<Ticket2>>()
    private val ticketsWithNewMessages = MutableLiveData<List<MyTicketItems2>>()
    private val completedWithNewMessages = MutableLiveData<List<MyTicketItems2>>()
    private val navigation = MutableLiveData<SupportDestination>()

    /**
     * Main thread only, because it sets the value directly. Throws if the menu list has not been
     * loaded yet. Afterwards at most one ticket is open.
     */
    fun toggleTicketOpen(ticket: Ticket2) {
        // Получаем текущее значение
        val currentTickets = menuTickets.value!!

        // Обновляем список
        val updatedList = currentTickets.map {
            if (it.idTicket == ticket.idTicket) {
                // The new flag flips the argument's open value, not the list item's, so a stale
                // argument can reopen a ticket.
                if (ticket.open == 1)
                    it.copy(open = 0)
                else
                    it.copy(open = 1)
            } else {
                // Every other ticket is closed.
                it.copy(open = 0)
            }
        }
        // Устанавливаем в LiveData
        menuTickets.value = updatedList
    }

    fun getActiveTickets(): LiveData<List<MyTicketItems2>> = activeTickets
    fun getCompletedTickets(): LiveData<List<MyTicketItems2>> = completedTickets
    fun getMenuTicketList(): LiveData<List<Ticket2>> = menuTickets
    fun getTicketsWithNewMessages(): LiveData<List<MyTicketItems2>> = ticketsWithNewMessages

    fun getCompletedWithNewMessages(): LiveData<List<MyTicketItems2>> = completedWithNewMessages

    fun observeNavigation(owner: LifecycleOwner, onChanged: (SupportDestination) -> Unit) =
        navigation.observe(owner) { onChanged(it) }

    fun loadTickets() = loadMyTickets()


    fun loadMenuTickets() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val map = repositoryRetrofit.getRequestHeaders() as HashMap<*, *>
            val response = map["response"] as Boolean
            // Both casts run before the response flag is checked, so a missing key throws and ends
            // in Error even when the response is false.
            val ticket = map["tickets"] as ArrayList<Ticket2>
            if (response) {
                menuTickets.postValue(ticket)
            } else {
                state.postValue(ApiConfig.Error)
            }
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
            state.postValue(ApiConfig.Error)
        }
    }

    fun loadMyTickets() = viewModelScope.launch(Dispatchers.IO) {

        if (!isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }

        state.postValue(ApiConfig.Loading)
        try {
            val map = repositoryRetrofit.fetchUser() as HashMap<*, *>
            val tickets = map["myTickets"] as ArrayList<MyTicketItems2>
            // Only status "1" counts as completed. Any other value, including null, is active. The
            // new-message lists are subsets of these two.
            val active = tickets.filter { it.status != "1" }
            val completed = tickets.filter { it.status == "1" }
            val activeWithNewMessages = tickets.filter { it.newMessages == 1 && it.status != "1" }
            val completedWithNewMessages = tickets.filter { it.newMessages == 1 && it.status == "1" }
            // The lists are posted before the response status is checked, so they update even when
            // the state becomes Error.
            activeTickets.postValue(active)
            completedTickets.postValue(completed)
            ticketsWithNewMessages.postValue(activeWithNewMessages)
            // The qualifier is needed because the local val shadows the property.
            this@TicketRootViewModel.completedWithNewMessages.postValue(completedWithNewMessages)
            val resp = map["response"] as Response
            if (resp.status) {
                state.postValue(ApiConfig.Success)
                // The support tab's counts (the bottom menu's badge) are up to date.
                navigation.postValue(SupportDestination.SupportServiceDestination)
            } else {
                state.postValue(ApiConfig.Error)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            withContext(Dispatchers.Main) {
                postEvent(ViewEvent.ShowError("Произошла ошибка при загрузке данных"))
                // LoadError marks an exception. Error above marks a false response status.
                state.postValue(ApiConfig.LoadError)
            }
        }
    }

}
