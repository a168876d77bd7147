/*
 * Drives a shop-list screen. It fetches shops from the repository when created and exposes them
 * through the base class state, which starts as Loading and becomes Success with the list. Each
 * action launches a coroutine on viewModelScope, runs the repository call on the IO dispatcher,
 * then branches on the result status. ERROR, FATAL_ERROR and NO_CONNECTING each become message
 * events. Exceptions are logged and not rethrown. Deleting a shop ends by reloading the list.
 */
package com.app.peshkariki.Fragment.workInState

import androidx.lifecycle.viewModelScope
import com.app.peshkariki.Model.Shop
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

/**
 * Begins in Loading, and init calls loadShops, so a fetch is already running when the view first
 * observes state.
 */
class WorkInStateViewModel (val repository: RepositoryRetrofit):BaseViewModel<WorkInStateState>(WorkInStateState.Loading) {
    init {
        loadShops()
    }
    fun loadShops() {
        // State is set here before launching. On any failure status or exception it is not changed
        // again, so it stays Loading and only a message event or a log entry reports the problem.
        state.value=WorkInStateState.Loading
        viewModelScope.launch {
            if(!isActive) {
                ErrorLogger.info("launch stoped")
                return@launch
            }
            try {
                // withContext suspends until the repository call finishes on the IO pool. The when
                // below then runs back on the scope's dispatcher, where state and events are
                // updated.
                val result = withContext(Dispatchers.IO) {

                    repository.getShopsList()
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Assumes the success payload is a map holding the list under "shops". A
                        // non-map payload or a missing key throws here; the catch below logs it
                        // and state stays Loading.
                        val hashMap:HashMap<Any,Any> = result.data as HashMap<Any, Any>
                        @Suppress("UNCHECKED_CAST")
                        val shops =hashMap.get("shops") as List<Shop>
                        state.value = WorkInStateState.Success(shops)
                    }
                    ResultStatus.ERROR -> {
                        // An ERROR result with a null message posts no event at all.
                        result.message?.let {postEvent(ViewEvent.Message(it))
                        }
                    }
                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Message("Ошибка"))

                    }
                    ResultStatus.NO_CONNECTING -> {

                            postEvent(ViewEvent.Message("Отсутствует интернет. Проверьте интернет - подключение"))

                    }
                    else -> {
                    }
                }
            }catch (e:Exception){
                ErrorLogger.error(e)
                e.printStackTrace()
            }
        }
    }

    fun changeVisibleCourier(active: Boolean) {
        viewModelScope.launch(){
            if(!isActive) {
                ErrorLogger.info("launch stoped")
                return@launch
            }
            try{
                val result = withContext(Dispatchers.IO){
                    // The flag goes straight to the repository, and no outcome of this call
                    // changes state.
                    repository.changeVisibleCourier(active)
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        ViewEvent.Info(result.data.toString())
                    }
                    ResultStatus.ERROR -> {
                        result.message?.let {postEvent(ViewEvent.Message(it))
                        }
                    }
                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Message("Ошибка"))

                    }
                    ResultStatus.NO_CONNECTING -> {

                        postEvent(ViewEvent.Message("Отсутствует интернет. Проверьте интернет - подключение"))

                    }
                    else -> {
                    }

                }
            }catch (e:Exception){
                ErrorLogger.error(e)
            }
        }
    }

    fun deleteShop(shop:Shop) {
        viewModelScope.launch {
            if (!isActive) {
                ErrorLogger.info("launch stoped")
                return@launch
            }
            try {
                val result = withContext(Dispatchers.IO) {

                    // Network work runs off the main thread; the shop object is passed as given.
                    repository.deleteShop(shop)
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        ViewEvent.Info(result.data.toString())
                    }
                    ResultStatus.ERROR -> {
                        result.message?.let {postEvent(ViewEvent.Message(it))
                        }
                    }
                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Message("Ошибка"))

                    }
                    ResultStatus.NO_CONNECTING -> {

                        postEvent(ViewEvent.Message("Отсутствует интернет. Проверьте интернет - подключение"))

                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.error(e)
                e.printStackTrace()
            }
            // refresh the list whatever the outcome of the deletion
            loadShops()
        }
    }


}
