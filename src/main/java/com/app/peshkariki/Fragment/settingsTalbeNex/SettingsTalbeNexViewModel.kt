/*
 * Loads the user's stored БИК and checking account through RepositoryRetrofit and saves new
 * values, reporting each step as a ViewState. Both operations set a progress state at once, then
 * run the request in viewModelScope and post a state chosen by the result's ResultStatus. If an
 * exception is thrown, it is logged and no further state is posted. Construction itself triggers
 * the first load.
 */
package com.app.peshkariki.Fragment.settingsTalbeNex

import androidx.lifecycle.viewModelScope
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.Error
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.FatalError
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.Loading
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.NoConnection
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.Saved
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.Saving
import com.app.peshkariki.Fragment.settingsTalbeNex.ViewState.Success
import com.app.peshkariki.Model.User
import app.ui.BaseViewModel
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

/**
 * Starts in Loading, which matches the first state loadUser sets.
 */
class SettingsTalbeNexViewModel(
    private val repository: RepositoryRetrofit
) : BaseViewModel<ViewState>(
    Loading
) {

    init {
        loadUser()
    }

    fun loadUser() {
        // Set directly rather than posted so observers see Loading before the request starts,
        // which means the caller must be on the main thread.
        state.value = Loading
        viewModelScope.launch {
            try {
                val restClient = repository.getUser()

                when (restClient.status) {
                    ResultStatus.SUCCESS -> {
                        // Expects the success payload to be a map holding the User under the
                        // "user" key. Any other shape throws inside the try and ends up in the
                        // catch below.
                        val map = restClient.data as HashMap<Any, Any>
                        val user = map["user"] as User
                        // Either value is null when the user has no selfEmployedData; the fragment
                        // then leaves that field untouched.
                        state.postValue(
                            Success(
                                user.selfEmployedData?.bik,
                                user.selfEmployedData?.checkingAcc
                            )
                        )
                    }

                    ResultStatus.ERROR -> state.postValue(
                        restClient.message?.let {
                            Error(it)
                        }
                    )

                    ResultStatus.FATAL_ERROR -> state.postValue(
                        FatalError
                    )

                    ResultStatus.NO_CONNECTING -> state.postValue(
                        NoConnection
                    )

                    else -> {}
                }
            } catch (ex: Exception) {
                // Cast failures and repository exceptions are only logged here, so the state set
                // before the request stays in place.
                ErrorLogger.log(ex)
            }
        }
    }

    fun saveSetting(bik: String?, checkingAccount: String?) {
        state.value = Saving
        viewModelScope.launch {
            try {
                // The first argument is always null. If bik or checkingAccount is null, the
                // non-null assertions throw before the request, and the catch below logs it.
                val restClient = repository.saveTalbeNex(
                    null,
                    bik!!,
                    checkingAccount!!
                )

                when (restClient.status) {
                    // Saved only triggers the fragment's success toast; the fields are not
                    // reloaded from the server.
                    ResultStatus.SUCCESS -> state.postValue(Saved)
                    ResultStatus.ERROR -> state.postValue(
                        restClient.message?.let {
                            Error(it)
                        }
                    )

                    ResultStatus.FATAL_ERROR -> state.postValue(
                        FatalError
                    )

                    ResultStatus.NO_CONNECTING -> state.postValue(
                        NoConnection
                    )

                    else -> {}
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }
        }
    }
}
