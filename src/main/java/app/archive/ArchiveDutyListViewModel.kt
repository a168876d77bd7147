package app.archive

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.archive2.ArchiveDutyItem
import app.logging.ErrorLogger
import app.duty.repository.DutyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ArchiveDutyListViewModel(private val dutyRepository: DutyRepository) : BaseViewModel<ArchiveDutyListState>(
    ArchiveDutyListState.LoadingState
) {

    private var duties = mutableListOf<ArchiveDutyItem>()

    /**
     * Page 1 replaces the list; any later page is appended to it.
     */
    fun getArchiveDuties(page: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            // Exits without a request when the scope was cancelled before the coroutine started.
            if (!isActive) {
                ErrorLogger.info(message = "launch stoped")
                return@launch
            }

            // The first page starts from scratch, later pages continue from an already loaded item
            val lastRequestedId = if (page == 1 || duties.isEmpty()) {
                null
            } else {
                // Later pages send the id of the last loaded item as the cursor; with nothing
                // loaded they fall back to a full first-page request.
                duties.last().dutyId
            }

            try {

                val response = dutyRepository.fetchArchiveDuties(lastRequestedId)

                if (response.status) {

                    val archiveDutyItems = response.duties.toDutyItems()

                    if (page == 1) {
                        this@ArchiveDutyListViewModel.duties = archiveDutyItems.toMutableList()
                    } else {
                        this@ArchiveDutyListViewModel.duties += archiveDutyItems
                    }
                    // Success carries the live mutable list, so the same instance is posted again
                    // after each append.
                    state.postValue(ArchiveDutyListState.Success(this@ArchiveDutyListViewModel.duties))

                } else state.postValue(ArchiveDutyListState.Error(response.message ?: "Ошибка"))
            } catch (e: Exception) {
                // Any thrown exception becomes an Error state instead of crashing, and is logged.
                state.postValue(ArchiveDutyListState.Error("Ошибка"))
                ErrorLogger.error(e)
            }
        }
    }
}
