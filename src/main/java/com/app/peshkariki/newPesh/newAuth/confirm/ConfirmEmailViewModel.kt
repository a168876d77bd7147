/*
 * Keeps the username and code typed on the confirmation screen and sends them to the repository's
 * recovery check. Each outcome is reported as a ConfirmState on one LiveData, which the view reads
 * through getState. The screen calls onUsernameChanged and onCodeChanged as the input changes,
 * then submitCode.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmState.loadFragment
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmState.loadingDialog
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmState.setColorButton
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmState.showErrorDialog
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmState.showToast
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmState.visibleSend
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import kotlinx.coroutines.launch
import app.logging.ErrorLogger

class ConfirmEmailViewModel(private val repositoryRetrofit: RepositoryRetrofit): ViewModel() {
    /**
     * Both start empty and hold the last non-null values passed in, which recoveryCheckCode sends.
     */
    private var username:String=""
    private var code:String=""
    private val state = MutableLiveData<ConfirmState>()

    fun submitCode(){
        // Only a code of exactly four characters starts the request: "123" does nothing, "1234"
        // sends it.
        if(code.length > 0&&code.length==4) recoveryCheckCode()
    }

    fun onCodeChanged(newCode:String?){
        newCode?.let {this.code = it}
        // A null code keeps the stored one but still sends setColorButton(false); only a length of
        // 4 sends true.
        state.value=setColorButton(newCode!=null&&newCode?.length!=0&&newCode?.length==4)
    }
    fun onUsernameChanged(newUsername:String?,userType:String?){
        newUsername?.let {this.username=newUsername}
        userType?.let {
            // visibleSend is true for any user type but "5"; a null type sends no state.
            state.value= visibleSend(it!="5")
        }
    }

    private fun recoveryCheckCode(){
        viewModelScope.launch {
            // The end of loading is set at once (this runs on the main thread): LiveData keeps only
            // the last of values posted back to back, and the dialog is hidden before the result.
            state.postValue(loadingDialog(true))
            try {
                val response = repositoryRetrofit.recoveryCheckCode(username,code)
                state.value = loadingDialog(false)
                // SUCCESS hands the code, then the username, to loadFragment; ERROR shows the
                // server message, or "Ошибка" when it is null; NO_CONNECTING shows a toast with
                // its default empty message; every other status shows the generic error text.
                when(response.status){
                    ResultStatus.SUCCESS ->  state.postValue(loadFragment(code,username))
                    ResultStatus.ERROR -> state.postValue(showErrorDialog(response.message ?: "Ошибка"))
                    ResultStatus.FATAL_ERROR -> state.postValue(showErrorDialog("Произошла ошибка при загрузке данных"))
                    ResultStatus.NO_CONNECTING -> state.postValue(showToast())
                    else -> state.postValue(showErrorDialog("Произошла ошибка при загрузке данных"))
                }
            } catch (ex: Exception) {
                // A thrown exception is logged, the dialog is hidden and an error dialog is shown.
                ErrorLogger.logError(ex)
                state.value = loadingDialog(false)
                state.postValue(showErrorDialog("Произошла ошибка при загрузке данных"))
            }
        }

    }


    fun getState():LiveData<ConfirmState>{
        return state
    }
}
