/*
 * Uploads a jacket selfie with its coordinates and reports the outcome as a FenteNorState through
 * the state inherited from BaseViewModel. Calling uploadJacketSelfie sets Loading at once. The
 * repository's result status, or a thrown exception, then picks at most one follow-up among
 * Success, Error, FatalError and NoConnection.
 */
package com.app.peshkariki.Fragment.fenteNor

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.BaseViewModel
import app.logging.ErrorLogger
import java.io.File

class FenteNorFragmentViewModel(private val repository: RepositoryRetrofit) :
    BaseViewModel<FenteNorState>(FenteNorState.Idle) {
    fun uploadJacketSelfie(file: File,latitude: String,longitude:String) {
        // Loading is assigned before the coroutine launches, so observers see it before any upload
        // work begins.
        state.value = FenteNorState.Loading
        this.viewModelScope.launch {
            // Upload runs on the IO dispatcher; the state is then published from the main thread
            withContext(Dispatchers.IO) {
                try {
                    val result = repository.uploadJacketSelfie(file, latitude, longitude)
                    withContext(Dispatchers.Main) {
                        when (result.status) {
                            ResultStatus.SUCCESS -> {
                                state.postValue(FenteNorState.Success)
                            }

                            ResultStatus.ERROR -> {
                                // A null message becomes the text "null" through toString.
                                state.postValue(FenteNorState.Error(result.message.toString()))
                            }

                            ResultStatus.FATAL_ERROR -> {
                                state.postValue(FenteNorState.FatalError)
                            }

                            // Any other status falls to the empty else branch and posts nothing,
                            // so the state stays Loading.
                            ResultStatus.NO_CONNECTING -> state.postValue(FenteNorState.NoConnection)
                            else -> {}
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception is logged and published as a FatalError.
                    ErrorLogger.log(e)
                    state.postValue(FenteNorState.FatalError)
                }
            }
        }
    }
}
