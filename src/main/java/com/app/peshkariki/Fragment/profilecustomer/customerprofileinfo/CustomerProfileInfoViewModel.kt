/*
 * Fetches the customer's cashless profile from the repository and turns the result into one
 * CustomerProfileState posted to stateLiveData. The repository call runs in viewModelScope. The
 * result is then examined on the IO dispatcher. Any exception is only logged, so no state is
 * posted and the screen keeps its current one.
 */
package com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import com.app.peshkariki.Model.CashlessBilling
import com.app.peshkariki.Model.CashlessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class CustomerProfileInfoViewModel(
    private val repository: RepositoryRetrofit
) : BaseViewModel<CustomerProfileState>(CustomerProfileState.LoadingState) {

    /**
     * Each call launches its own coroutine, and every one posts its own result independently.
     */
    fun profileClientCash() {
        viewModelScope.launch {
            try {
                val result = repository.profileClientCash()

                // This block runs on an IO thread, so every branch uses postValue, which is
                // allowed off the main thread, rather than setting the value directly.
                withContext(Dispatchers.IO) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            /**
                             * Success State.
                             */
                            val hashMap = result.data as HashMap<Any, Any>

                            val profileClientCash = hashMap["cashlessInfo"] as CashlessInfo
                            val profileClientCashles = hashMap["cashlessBilling"] as CashlessBilling

                            stateLiveData.postValue(
                                CustomerProfileState.SuccessProfileClientCash(
                                    cashlessInfo = profileClientCash,
                                    cashlessBilling = profileClientCashles
                                )
                            )
                        }

                        ResultStatus.ERROR -> {
                            /**
                             * Error State.
                             */
                            stateLiveData.postValue(CustomerProfileState.Error(messageError = result.message.toString()))
                        }

                        ResultStatus.FATAL_ERROR -> {
                            /**
                             * FatalError State.
                             */
                            stateLiveData.postValue(CustomerProfileState.FatalErrorState)
                        }

                        ResultStatus.NO_CONNECTING -> {
                            /**
                             * NoConnection State.
                             */
                            stateLiveData.postValue(CustomerProfileState.NoConnectionState)
                        }

                        else -> {}
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }
        }
    }
}
