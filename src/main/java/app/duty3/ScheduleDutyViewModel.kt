/*
 * Fetches the user's duties and cancels one by id, reporting through a held state and one-off
 * message events. Both calls launch on an IO coroutine in viewModelScope, starting from
 * LoadingState, and map each ResultStatus to a message, a state or both, using postValue from the
 * background thread. A successful cancel starts getMyDuties again to refresh the list. Loaded
 * duties are sorted and flagged before being posted.
 */
package app.duty3

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger
import com.app.peshkariki.Model.MyDuty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ScheduleDutyViewModel(private val repositoryRetrofit: RepositoryRetrofit): BaseViewModel<DutyState>
        (DutyState.LoadingState) {

    // Sorts by start time and flags each duty that begins a new active/inactive group
    private fun sortDuties(list: List<MyDuty>): List<MyDuty> {
        // Start times 3, 1, 2 with active flags false, true, true sort to 1, 2, 3 and get isFirst
        // true, false, true.
        val sortedList = list
            .sortedBy { it.startTime }
        var prevDuty: MyDuty? = null
        val updatedList = mutableListOf<MyDuty>()
        sortedList.forEach { duty ->
            when(prevDuty) {
                null -> duty.isFirst = true
                else -> duty.isFirst = prevDuty!!.isActiveNow != duty.isActiveNow
            }
            // The flag is set on the incoming objects themselves, so callers' duties are changed
            // too.
            updatedList.add(duty)
            prevDuty = duty
        }
        return updatedList
    }

    fun cancelDuty(id: Int) = viewModelScope.launch(Dispatchers.IO) {
        // Logs and returns if the scope was cancelled before the body ran.
        if (!isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }
        try {
            // Any exception is only logged, leaving the posted state unchanged.
            val result = repositoryRetrofit.cancelDuty(id)
            when (result.status) {

                ResultStatus.SUCCESS -> {
                    postEvent(ViewEvent.Message("Вы сняты с дежурства"))
                    // Starts a separate coroutine; no LoadingState is posted, so the old list
                    // stays until the new result arrives.
                    getMyDuties()
                }

                ResultStatus.ERROR -> {
                    postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                    state.postValue(DutyState.ErrorState)
                }

                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.Message("Ошибка загрузки"))
                    state.postValue(DutyState.ErrorState)
                }

                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.Message("Отсутствует интернет"))
                    state.postValue(DutyState.NoConnectionState)
                }

            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    fun getMyDuties() = viewModelScope.launch(Dispatchers.IO) {
        if (!isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }
        try {
            val result = repositoryRetrofit.getMyDuties()
            when (result.status) {

                ResultStatus.SUCCESS -> {
                    // Unchecked casts: a missing key or another data shape throws here, and the
                    // catch below logs it.
                    val data = result.data as HashMap<*, *>
                    val unsortedList = data["duties"] as List<MyDuty>
                    state.postValue(DutyState.Success(sortDuties(unsortedList)))
                }

                ResultStatus.ERROR -> {
                    postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                    state.postValue(DutyState.ErrorState)
                }

                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.Message("Ошибка загрузки"))
                    state.postValue(DutyState.ErrorState)
                }

                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.Message("Отсутствует интернет"))
                    state.postValue(DutyState.NoConnectionState)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }
}
