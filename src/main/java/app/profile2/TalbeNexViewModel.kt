/*
 * Loads the current user once, when the view model is created, and exposes it as LiveData
 * alongside a state value that tracks the request. The result's payload is read as a map holding
 * the user under the key "user". Every failing status and every exception maps to an error state.
 */
package app.profile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.User
import kotlinx.coroutines.launch
import app.profile2.LoadState.*

class TalbeNexViewModel(private val repository: RepositoryRetrofit) : ViewModel() {


    private val userData = MutableLiveData<User>()
    fun getUserLiveData(): LiveData<User> = userData


    val state: MutableLiveData<LoadState> = MutableLiveData(START)

    init {
        getProfile()
    }

    private fun getProfile() {
        viewModelScope.launch {
            // This is set immediately, unlike the posted values below.
            state.value = LOADING
            try {
                val result = repository.getUser()
                result!!.let {
                    // The cast runs before the status check, so a payload that is not a map, on
                    // any status, lands in the catch as ERROR.
                    val data = result.data as HashMap<Any, Any>
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            val user = data["user"] as User
                            // The user is set before LOADED is posted.
                            userData.value = user
                            state.postValue(LOADED)
                        }
                        ResultStatus.ERROR -> state.postValue(ERROR)
                        // A fatal error is reported as plain ERROR.
                        ResultStatus.FATAL_ERROR -> state.postValue(ERROR)
                        ResultStatus.NO_CONNECTING -> state.postValue(ERROR_INTERNET)
                    }
                }
            } catch (e: Exception) {
                // On any exception, including a null result or a failed cast, state is set to
                // ERROR.
                ErrorLogger.log(e)
                state.postValue(ERROR)
            }

        }
    }


}
