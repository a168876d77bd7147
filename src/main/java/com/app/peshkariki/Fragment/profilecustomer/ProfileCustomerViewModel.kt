/*
 * Drives the customer profile screen by loading the current user, uploading a new avatar and
 * logging out through the repository. Each result status becomes a ProfileCustomerState or an
 * error event. Each public method launches its own coroutine in viewModelScope and only logs an
 * exception. An avatar upload always ends by calling fetchUser again, and the isAvatarSaved flag
 * it sets makes that fetch, and every later one, emit ShowNewPush before the profile.
 */
package com.app.peshkariki.Fragment.profilecustomer

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.User
import app.ui.BaseViewModel
import app.ui.ViewEvent.ErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import java.io.File

class ProfileCustomerViewModel(private val repository: RepositoryRetrofit) : BaseViewModel<ProfileCustomerState>(ProfileCustomerState.Initial){
    /**
     * Set by saveAvatar and never cleared in this class; while it is true, a successful fetch
     * first emits ShowNewPush.
     */
    var isAvatarSaved = false
    private var fio: String? = null
    private var userId: String? = null
    var avatar: String? = null
    var user: User? = null
    var isHasNewPush = false
    /**
     * Holds the last fetch error text, falling back to "Ошибка" when the response carries no
     * message.
     */
    var errorMessage = ""

    fun fetchUser() {
        // Loading is assigned directly, so the call must come from the main thread. Only
        // SuccessGetProfile, ShowNewPush or Unauthorized replace it later, so a lost connection,
        // other errors or a false status flag leave Loading in place.
        state.value = ProfileCustomerState.Loading
        viewModelScope.launch {
            try {
                val onSuccess = withContext(Dispatchers.IO) {
                    repository.getUser()
                }
                when(onSuccess.status){
                    ResultStatus.SUCCESS -> {
                        // If data isn't a HashMap, or the user entry isn't a User, the cast throws
                        // here, and the catch below only logs it.
                        val result = onSuccess.data as HashMap<*, *>

                        if (result["status"] == true) {
                            user = result["user"] as User
                            // A missing or null hasNewPush entry counts as false.
                            isHasNewPush = (result["hasNewPush"] as Boolean?) == true

                            fio = user?.fio
                            userId = "${user?.id}"
                            avatar = user?.avatar

                            if (isAvatarSaved) {
                                state.value = ProfileCustomerState.ShowNewPush
                            }

                            state.postValue(ProfileCustomerState.SuccessGetProfile(user!!))
                        }
                    }
                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ErrorEvent("Отсутствует интернет. Проверьте интернет - подключение"))
                    }
                    ResultStatus.ERROR -> {
                        errorMessage = "${onSuccess.message ?: "Ошибка"}"
                        // Code 666 goes to the Unauthorized state instead of raising an error
                        // event.
                        if (onSuccess.code == 666) {
                            state.postValue(ProfileCustomerState.Unauthorized)
                        } else {
                            postEvent(ErrorEvent(errorMessage))
                        }
                    }
                    else -> {}
                }
            } catch (exception: Exception) {
                ErrorLogger.log(exception)
            }
        }
    }

    fun saveAvatar(file: File) {
        viewModelScope.launch {
            try {
                // The upload result is awaited first; then the flag, the refetch and the state
                // updates all run on Main.
                val onSuccess = repository.saveAvatar(file)
                withContext(Dispatchers.Main) {
                    // The flag is set before fetchUser so that this refetch emits ShowNewPush. The
                    // refetch runs whatever the upload status, and its Loading is set before the
                    // outcome state below is posted.
                    isAvatarSaved = true
                    // Reload the profile after the upload attempt
                    fetchUser()

                    when(onSuccess.status) {
                        ResultStatus.SUCCESS -> {
                            state.postValue(ProfileCustomerState.AvatarSaved)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(ProfileCustomerState.SaveAvatarNoConnection)
                            postEvent(ErrorEvent("Отсутствует интернет. Проверьте интернет - подключение"))
                        }
                        ResultStatus.ERROR -> {
                            state.postValue(ProfileCustomerState.SaveAvatarError)
                            postEvent(ErrorEvent("${onSuccess.message}"))
                        }
                        // A fatal error only raises an event and leaves the state as fetchUser set
                        // it.
                        ResultStatus.FATAL_ERROR -> {
                            postEvent(ErrorEvent("Ошибка"))
                        }
                        else -> {}
                    }

                }
            }catch (exception: Exception){
                ErrorLogger.log(exception)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                val onSuccess = repository.logout()
                withContext(Dispatchers.Main) {
                    when(onSuccess.status){
                        ResultStatus.SUCCESS -> {
                            state.postValue(ProfileCustomerState.LogoutSuccess)
                        }
                        // A missing connection during logout changes no state and only shows the
                        // message.
                        ResultStatus.NO_CONNECTING -> {
                            postEvent(ErrorEvent("Отсутствует интернет. Проверьте интернет - подключение"))
                        }
                        ResultStatus.ERROR -> {
                            state.postValue(ProfileCustomerState.LogoutError)
                            postEvent(ErrorEvent("${onSuccess.message}"))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            postEvent(ErrorEvent("Ошибка"))
                        }
                        else -> {}
                    }
                }
            }catch (exception: Exception){
                ErrorLogger.log(exception)
            }
        }
    }
}
