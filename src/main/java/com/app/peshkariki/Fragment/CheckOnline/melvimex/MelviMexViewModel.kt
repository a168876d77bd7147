/*
 * Holds payment state for the MelviMex screen, starting in LoadingState. sendPayment launches a
 * coroutine in viewModelScope and waits for the repository call. It then maps the ResultStatus to
 * a PaymentState and posts it for observers.
 */
package com.app.peshkariki.Fragment.CheckOnline.melvimex

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

class MelviMexViewModel(private val repository: RepositoryRetrofit):
    BaseViewModel<PaymentState>(PaymentState.LoadingState){

    fun showLoading(){
        state.postValue(PaymentState.LoadingState)
    }

    fun sendPayment(sum: String, binding: String, cardId: String) {
        viewModelScope.launch {
            try {
                val request = repository.sendPaymentX(sum, binding, cardId)
                withContext(Dispatchers.IO) {
                    when(request.status){
                        ResultStatus.SUCCESS -> {
                            // Null data becomes an empty string, so the success state carries an
                            // empty url instead of failing. Non-null data is converted with
                            // toString.
                            state.postValue(PaymentState.SuccessSendPayment((request.data ?: "").toString()))
                        }
                        ResultStatus.ERROR -> state.postValue(PaymentState.ErrorSendPayment("${request.error}"))
                        ResultStatus.FATAL_ERROR -> state.postValue(PaymentState.FatalErrorState)
                        ResultStatus.NO_CONNECTING -> state.postValue(PaymentState.NoConnectionState)
                        else -> {}
                    }
                }
            } catch (error: java.lang.Exception){
                // Exceptions from the repository call are only logged and no state is posted, so
                // the screen keeps whatever state it already had.
                ErrorLogger.log(error)
            }
        }
    }
}
