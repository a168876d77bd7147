/*
 * Loads the favorite list from the repository into a FavoriteState that the UI observes.
 * Construction starts the first load. Each getFavoriteList call sets LoadingState and queries the
 * repository on the IO dispatcher. It then returns to the main dispatcher, maps the result status
 * to a success or error state, and posts a user message for each failure status.
 */
package app.customer.favorite

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry

class FavoriteListViewModel(private val repository: RepositoryRetrofit) : BaseViewModel<FavoriteState>(FavoriteState.LoadingState) {
    private var previousState: FavoriteState? = null

    init {
        getFavoriteList()
    }

    fun getFavoriteList() {
        // Keeps whatever state was showing before this reload replaces it with LoadingState.
        previousState = state.value
        state.value = FavoriteState.LoadingState
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getFavoriteList()
                withContext(Dispatchers.Main) {
                    // The when is an expression, so the last value of the chosen branch becomes
                    // the new state applied in the let below.
                    when (result.status) {
                        ResultStatus.SUCCESS -> {

                            val dataMap = result.data as HashMap<*, *>

                            // A missing "whitelist" key or a non-list value gives null, which
                            // becomes an empty list; element types are not checked by this cast.
                            val whitelistList = dataMap["whitelist"] as? List<BlackListEntry>

                            FavoriteState.SuccessState(whitelistList ?: emptyList())
                        }

                        ResultStatus.NO_CONNECTING -> {
                            postEvent(
                                ViewEvent.Message("Отсутствует интернет")
                            )
                            FavoriteState.ErrorState
                        }
                        ResultStatus.ERROR -> {
                            postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                            FavoriteState.ErrorState
                        }
                        ResultStatus.FATAL_ERROR -> {
                            postEvent(ViewEvent.Message("Ошибка загрузки"))
                            FavoriteState.ErrorState
                        }
                    }.let { newState ->
                        this@FavoriteListViewModel.state.value = newState
                    }
                }
            } catch (e: Exception) {
                // Any exception here, including a failed HashMap cast, is only logged, so the
                // state is left at LoadingState.
                ErrorLogger.log(e)
            }
        }
    }
}
