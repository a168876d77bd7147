/*
 * Sends the email to the repository inside viewModelScope and maps the result status to exactly
 * one AddEmailState, which is posted to stateLiveData for the fragment to observe. The state
 * starts as Loading.
 */
package com.app.peshkariki.newPesh.newAuth.addemailfragment

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

class AddEmailFragmentViewModel(
    private val repository: RepositoryRetrofit
): BaseViewModel<AddEmailState>(AddEmailState.Loading) {
    
    
    fun editEmailProfile(email: String) {
        viewModelScope.launch{
            try {
              val  result = repository.editEmailProfile(email)
                withContext(Dispatchers.Main){
                    when (result.status){
                        // A null message becomes the text "null" through toString.
                        ResultStatus.ERROR -> stateLiveData.postValue(AddEmailState.Error(result.message.toString()))
                        ResultStatus.FATAL_ERROR -> stateLiveData.postValue(AddEmailState.FatalError)
                        ResultStatus.NO_CONNECTING -> stateLiveData.postValue(AddEmailState.NoConnection)
                        ResultStatus.SUCCESS -> stateLiveData.postValue(AddEmailState.Success)
                    }
                }
            } catch (e: Exception){
                ErrorLogger.log(e)
            }
        }
    }
    
}
