/*
 * Requests the current user from the repository on the IO dispatcher inside viewModelScope. The
 * result is discarded, and any exception is logged instead of propagating. The returned Job lets
 * callers wait for or cancel the request.
 */
package app.order.create

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.ui.ArgsMarker
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class OrderCreateViewModel(
    private val repositoryRetrofit: RepositoryRetrofit
    ) : BaseViewModel<ArgsMarker>(NoArgs) {

    fun checkIfUserAuthorized(): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    repositoryRetrofit.getUser()
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
        }
    }
}
