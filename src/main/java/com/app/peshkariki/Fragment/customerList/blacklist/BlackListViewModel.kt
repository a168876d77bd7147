/*
 * Loads the blacklist from the repository and exposes it as BlackListState, starting in
 * LoadingState and fetching once when constructed. Each request first sets LoadingState, then on
 * viewModelScope maps the result status to Success or ErrorState, posting a message event for each
 * failure status. A successful removal runs the load again, so the shown list is refetched rather
 * than edited locally. restorePreviousState puts back the state saved when the last load began.
 */
package com.app.peshkariki.Fragment.customerList.blacklist

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

class BlackListViewModel(
    private val repositoryRetrofit: RepositoryRetrofit
) : BaseViewModel<BlackListState>(BlackListState.LoadingState) {

    /**
     * Holds the state that was current when getBlackList last started; restorePreviousState reads
     * it back.
     */
    private var previousState: BlackListState? = null

    init {
        getBlackList()
    }

    fun getBlackList() {
        previousState = state.value
        state.value = BlackListState.LoadingState

        viewModelScope.launch {
            try {
                val result = repositoryRetrofit.getBlackList()

                when (result.status) {

                    ResultStatus.SUCCESS -> {
                        // The payload is read as a map, and a missing or non-list "blacklist"
                        // value yields null, which becomes an empty list, so Success always
                        // carries a list.
                        val data = result.data as HashMap<Any, Any>
                        val blacklist = data["blacklist"] as? List<BlackListEntry>

                        state.value = BlackListState.Success(blacklist ?: emptyList())
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.Message("Отсутствует интернет"))
                        state.value = BlackListState.ErrorState
                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                        state.value = BlackListState.ErrorState
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Message("Ошибка загрузки"))
                        state.value = BlackListState.ErrorState
                    }

                    else -> Unit
                }

            } catch (e: Exception) {
                // Exceptions from the request or the casts are logged and not rethrown, so the
                // state keeps whatever was set before the throw, such as LoadingState.
                ErrorLogger.log(e)
            }
        }
    }


    fun removeFromBlackList(user: BlackListEntry) {
        state.value = BlackListState.LoadingState

        viewModelScope.launch {
            try {
                val result =
                    repositoryRetrofit.removeFromBlackList(
                        user.id.toString()
                    )

                when (result.status) {

                    ResultStatus.SUCCESS -> {
                        // getBlackList launches its own coroutine and returns at once, so the
                        // confirmation message is posted before the reloaded list arrives, while
                        // the state is already LoadingState.
                        getBlackList()
                        postEvent(ViewEvent.Message("Заказчик удалён из чёрного списка"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.Message("Отсутствует интернет"))
                        state.value = BlackListState.ErrorState
                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.Message(result.message ?: "Ошибка"))
                        state.value = BlackListState.ErrorState
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Message("Ошибка загрузки"))
                        state.value = BlackListState.ErrorState
                    }

                    else -> Unit
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Sets the state back to the one saved at the start of the most recent getBlackList call,
     * including a call made after a removal.
     */
    fun restorePreviousState() {
        state.value = previousState
    }
}
