/*
 * Fetches and updates an order's additional price through the repository, and reports each outcome
 * by posting an AdditionOrderPriceState. getAdditionOrderPrice turns the repository's map into a
 * list. Its first entry holds the custom input price, followed by the listed prices, and at most
 * one entry is marked checked. setAdditionOrderPrice shows Loading first and then posts the update
 * result. Thrown exceptions are only logged, so no new state is posted for them.
 */
package com.app.peshkariki.Fragment.bottomSheetFastSearchFargment

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.PriceSearch
import com.app.peshkariki.R
import app.logging.ErrorLogger
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdditionOrderPriceViewModel(private val repository: RepositoryRetrofit) :
    BaseViewModel<AdditionOrderPriceState>(initialState = AdditionOrderPriceState.IdleState) {

    fun getAdditionOrderPrice(orderId: String) {
        viewModelScope.launch {
            try {
                // The result data is read as a HashMap with the keys listPrice, selectedPriceKey
                // and inputPrice. A failed cast throws, and the catch below only logs it.
                val result = repository.getAdditionOrderPrice(orderId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            val mapList = result.data as java.util.HashMap<Any, Any>
                            val list = mapList["listPrice"] as List<PriceSearch>
                            val checkedItem = mapList["selectedPriceKey"] as Int
                            // When inputPrice is missing, the value falls back to 0, so the custom
                            // entry shows "0" and stays unchecked.
                            val checkedFirstItem = mapList["inputPrice"] ?: 0
                            // The first entry carries the custom input price; it is checked only when no listed price is selected
                            val firstEl = PriceSearch(
                                "0",
                                checkedFirstItem.toString(),
                                checkedFirstItem != 0 && checkedItem == 0
                            )
                            // Putting the custom entry first shifts every listed price up by one
                            // index, so selectedPriceKey can index new_list directly.
                            val new_list = mutableListOf(firstEl)
                            new_list.addAll(list)
                            // A selectedPriceKey of 0 means no listed price is chosen. For
                            // example, with list [A, B, C] and selectedPriceKey 2, new_list is
                            // [custom, A, B, C] and B is marked.
                            if (checkedItem != 0) {
                                new_list[checkedItem].isChecked = true
                            }
                            state.postValue(AdditionOrderPriceState.SuccessGetAdditionOrderPrice(new_list))
                        }
                        // The message is turned into a string, so a null message becomes the text
                        // "null".
                        ResultStatus.ERROR -> state.postValue(
                            AdditionOrderPriceState.Error(
                                result.message.toString()
                            )
                        )
                        ResultStatus.NO_CONNECTING -> state.postValue(AdditionOrderPriceState.NoConnectionState)
                        ResultStatus.FATAL_ERROR -> state.postValue(AdditionOrderPriceState.FatalErrorState)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun setAdditionOrderPrice(orderId: String, price: String?, priceKey: String?) {
        // Loading is set before the coroutine starts, so progress shows while the request runs,
        // and the request's outcome replaces it.
        state.value = AdditionOrderPriceState.Loading(
            R.string.download,
            R.string.please_wait_making_payment
        )
        viewModelScope.launch {
            try {
                // price and priceKey are passed on as given, including nulls.
                val result = repository.setAdditionOrderPrice(orderId, price, priceKey)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            state.postValue(AdditionOrderPriceState.UpdateSuccessState)
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(AdditionOrderPriceState.FatalErrorState)
                        }
                        ResultStatus.ERROR -> {
                            state.postValue(
                                AdditionOrderPriceState.Error(
                                    result.message.toString()
                                )
                            )
                        }
                        ResultStatus.NO_CONNECTING -> state.postValue(AdditionOrderPriceState.NoConnectionState)
                    }
                }
            } catch (e: Exception) {
                // Only logging happens here, so if the call throws, Loading stays as the current
                // state.
                ErrorLogger.log(e)
            }
        }
    }
}
