/*
 * Holds the courier profile edit screen's state and runs its network calls. Each public method
 * launches a coroutine in viewModelScope and calls one RepositoryRetrofit operation. It then maps
 * the returned ResultStatus to a ProfileCourierEditState written to the shared inherited state, or
 * to a ViewEvent.ShowError. Every method maps FATAL_ERROR to Idle and NO_CONNECTING to Pending.
 * All methods write the same state, so when calls overlap, whichever result is posted last decides
 * what the screen shows.
 */
package com.app.peshkariki.Fragment.profileCourierEdit

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.ResponseCity
import com.app.peshkariki.Model.User
import com.app.peshkariki.mainactivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger

class ProfileCourierEditViewModel(
    private val repository: RepositoryRetrofit,
) : BaseViewModel<ProfileCourierEditState>(
    ProfileCourierEditState.Hidden
) {

    /**
     * Sets Loading with a direct value assignment before launching, so the caller must be on the
     * main thread. The fetched list or error then replaces it asynchronously.
     */
    fun loadCities() {
        state.value = ProfileCourierEditState.Loading
        viewModelScope.launch {
            val resultGetCity = repository.getCities()
            withContext(Dispatchers.Main) {
                when (resultGetCity.status) {
                    ResultStatus.SUCCESS -> {
                        val cities = resultGetCity.data as List<ResponseCity>
                        state.postValue(ProfileCourierEditState.SuccessGetCities(cities))
                    }
                    ResultStatus.ERROR -> state.postValue(ProfileCourierEditState.Error(resultGetCity.message.toString()))
                    ResultStatus.FATAL_ERROR -> state.postValue(ProfileCourierEditState.Idle)
                    ResultStatus.NO_CONNECTING -> state.postValue(ProfileCourierEditState.Pending)
                }
            }
        }
    }

    fun loadUser() {
        // Starts from Empty rather than Loading. If the response lacks a true "status" flag, or an
        // exception is caught below, nothing else is posted and the state stays Empty.
        state.value = ProfileCourierEditState.Empty
        viewModelScope.launch {
            try {
                val resultGetUser = repository.getUser()
                withContext(Dispatchers.Main) {
                    when (resultGetUser.status) {
                        ResultStatus.SUCCESS -> {
                            val data = resultGetUser.data as HashMap<*, *>
                            // The SUCCESS payload is read as a map. The user object under "user"
                            // is only used when "status" equals Boolean true.
                            if (data["status"] == true) {
                                val user = data["user"] as User
                                state.postValue(ProfileCourierEditState.SuccessGetUser(user))
                            }
                        }
                        ResultStatus.ERROR -> {
                            // Only this response code also switches the state to ErrorGetUser.
                            // Every ERROR, including this one, shows the message as a one-off
                            // event.
                            if (resultGetUser.code == 666) {
                                state.postValue(ProfileCourierEditState.ErrorGetUser(resultGetUser.message.toString()))
                            }
                            postEvent(ViewEvent.ShowError(resultGetUser.message.toString()))
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(ProfileCourierEditState.Pending)
                        }
                        ResultStatus.FATAL_ERROR -> state.postValue(ProfileCourierEditState.Idle)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown here, including failed casts of the response data, are logged
                // and swallowed, and no state change follows.
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * param and value are passed unchanged to setInfoProfile. A successful save is signalled by
     * the Cancelled state.
     */
    fun updateField(param: String, value: String) {
        state.value = ProfileCourierEditState.Loading
        viewModelScope.launch {
            try {
                val resultSetParam = repository.setInfoProfile(param, value)
                when (resultSetParam.status) {
                    ResultStatus.SUCCESS -> state.postValue(ProfileCourierEditState.Cancelled)
                    ResultStatus.ERROR -> state.postValue(ProfileCourierEditState.Error(resultSetParam.message.toString()))
                    ResultStatus.FATAL_ERROR -> state.postValue(ProfileCourierEditState.Idle)
                    ResultStatus.NO_CONNECTING -> state.postValue(ProfileCourierEditState.Pending)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun changePassword(oldPass: String, newPass: String, repeatNewPass: String, mainActivity : MainActivity) {
        // Runs on Dispatchers.IO, so every outcome is posted rather than assigned. No Loading
        // state is set first, so the previous state stays visible until the result arrives.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resultChangePass =
                    repository.editProfile(oldPass, newPass, repeatNewPass, mainActivity)
                when (resultChangePass.status) {
                    ResultStatus.SUCCESS -> state.postValue(ProfileCourierEditState.Ready)
                    // A failed password change leaves the state untouched and only shows an event.
                    // A null message falls back to a fixed default text.
                    ResultStatus.ERROR -> postEvent(
                        ViewEvent.ShowError(resultChangePass.message ?: "Ошибка")
                    )
                    ResultStatus.FATAL_ERROR -> state.postValue(ProfileCourierEditState.Idle)
                    ResultStatus.NO_CONNECTING -> state.postValue(ProfileCourierEditState.Pending)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Nothing is posted before or after a successful save, since SUCCESS falls into the empty else
     * branch. Only failures change the state or raise an event.
     */
    fun saveHideCommission(hideCommission: String) {
        viewModelScope.launch {
            try {
                val resultHideComm = repository.setSettings(hideCommission)
                withContext(Dispatchers.Main) {
                    when (resultHideComm.status) {
                        ResultStatus.ERROR -> postEvent(
                            ViewEvent.ShowError(resultHideComm.message.toString())
                        )
                        ResultStatus.NO_CONNECTING -> state.postValue(ProfileCourierEditState.Pending)
                        ResultStatus.FATAL_ERROR -> state.postValue(ProfileCourierEditState.Idle)
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
