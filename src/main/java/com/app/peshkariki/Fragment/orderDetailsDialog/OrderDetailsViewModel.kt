/*
 * Drives an order-details dialog: it loads an untaken order, checks the CheckOnline status and
 * tries to take the order. Each repository response becomes an OrderDetailsEffect posted to the
 * inherited state LiveData, which starts as DismissEffect. OrderTakeDelegate calls are forwarded
 * unchanged to an injected delegate, by default a RemoteOrderTakeDelegate on the same repository,
 * and that delegate's result LiveData is exposed as is. loadCheckOnline sends some failures
 * through postEvent instead of state, so the screen has to observe both. clearState posts
 * DismissEffect again.
 */
package com.app.peshkariki.Fragment.orderDetailsDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatar
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfile
import com.app.peshkariki.Fragment.orderDetailsDialog.OrderDetailsEffect.*
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.OrderX

import app.repository.RepositoryRetrofit
import app.repository.ResultStatus

import app.ui.BaseViewModel
import app.ui.ViewEvent

import app.logging.ErrorLogger

import ordertake.OrderTakeDelegate
import ordertake.OrderTakeEvent
import ordertake.RemoteOrderTakeDelegate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel для диалогового окна деталей заказа.
 */
class OrderDetailsViewModel(
    private val repository: RepositoryRetrofit,
    private val orderTakeViewModelDelegate: OrderTakeDelegate = RemoteOrderTakeDelegate(repository)
) : BaseViewModel<OrderDetailsEffect>(DismissEffect), OrderTakeDelegate {

    
    /**
     * This path does not post to state in this class; its outcome is read from result.
     */
    override suspend fun requestOrderTaking(
        orderId: String,
        orderText: String,
        ignoreAlarmDialog: Boolean
    ) {
        orderTakeViewModelDelegate.requestOrderTaking(orderId, orderText, ignoreAlarmDialog)
    }
    
    /**
     * The getter reads the delegate on every access, so observers get whatever LiveData the
     * delegate exposes.
     */
    override val result: LiveData<OrderTakeEvent>
        get() = orderTakeViewModelDelegate.result
    
    /**
     * Загрузить данные заказа
     * @param orderId ID заказа
     */
    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            try {
                val response = repository.getUntakenOrder(orderId)
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        // The unchecked casts expect a map whose "order" key holds a list of
                        // OrderX. A different shape throws ClassCastException, and an empty list
                        // makes first() throw NoSuchElementException; both are caught below.
                        val result = response.data as HashMap<*, *>
                        val orderList = result["order"] as List<OrderX>
                        state.postValue(SuccessLoadOrderEffect(orderList.first()))
                    }
                    ResultStatus.ERROR -> {
                        state.postValue(ShowErrorDialogEffect(response.message))
                    }
                    ResultStatus.NO_CONNECTING -> {
                        state.postValue(ShowErrorDialogEffect("Проверте подключение к интернету"))
                    }
                    ResultStatus.FATAL_ERROR -> {
                        state.postValue(ShowErrorDialogEffect("Произошла ошибка, обратитесь в службу поддержки"))
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Failures here are only logged, so the dialog gets no error effect, unlike
                // loadCheckOnline and takeOrder.
                ErrorLogger.log(e)
            }
        }
    }
    
    /**
     * Проверить статус CheckOnline и показать соответствующий фрагмент
     * @return Job для отслеживания выполнения
     */
    fun loadCheckOnline() = viewModelScope.launch(Dispatchers.IO) {
        // This block runs on Dispatchers.IO, which is why every state update uses postValue rather
        // than setValue.
        try {
            val response = repository.checkOnlineGet()
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val checkOnlineData = response.data as HashMap<*, *>
                    val checkOnline = checkOnlineData["checkOnline"] as CheckOnline
                    
                    // Проверяем есть ли комментарий администратора и статус
                    if (!checkOnline.admin_public_comment.isNullOrEmpty() && 
                        checkOnline.status == 2
                    ) {
                        // Определяем какой фрагмент показать
                        val fragment = if (checkOnline.step_1 == 1) {
                            // A step_1 of exactly 1 picks OnlineProfile; any other value,
                            // including 0, picks OnlineAvatar.
                            OnlineProfile()
                        } else {
                            OnlineAvatar()
                        }
                        
                        // The dialog is used only when the admin comment is non-empty and status
                        // is 2. Example: step_1 = 1, status = 2 and a comment give a dialog
                        // carrying OnlineProfile. The same data with status 1 opens OnlineProfile
                        // directly through the branches below.
                        state.postValue(ShowDialogCheckOnlineEffect(
                            "Информация",
                            checkOnline.admin_public_comment,
                            fragment
                        ))
                    } else if (checkOnline.step_1 == 1) {
                        state.postValue(OpenCheckOnlineFragmentEffect(OnlineProfile()))
                    } else {
                        state.postValue(OpenCheckOnlineFragmentEffect(OnlineAvatar()))
                    }
                }
                ResultStatus.ERROR -> {
                    // A null message falls back to the fixed text, so both arguments then carry
                    // the same string.
                    state.postValue(ShowDialogEffect(
                        response.message ?: "Ошибка",
                        "Ошибка"
                    ))
                }
                // Fatal and connection failures go out through postEvent, while ERROR posts a
                // dialog effect. The screen has to observe both channels.
                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.ErrorEvent("Произошла ошибка, обратитесь в службу поддержки"))
                }
                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.ErrorEvent("Проверте подключение к интернету"))
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            // Unlike loadOrder, an exception here is logged and also reported as an error event.
            postEvent(ViewEvent.ErrorEvent("Произошла ошибка при загрузке данных"))
        }
    }
    
    /**
     * Очистить состояние (сбросить эффекты)
     */
    fun clearState() {
        state.postValue(DismissEffect)
    }
    
    /**
     * Взять заказ
     * @param orderId ID заказа
     * @param orderText Текст заказа
     * @param ignoreAlarmDialog Игнорировать диалог тревоги
     * @return Job для отслеживания выполнения
     */
    fun takeOrder(orderId: String, orderText: String, ignoreAlarmDialog: Boolean) = viewModelScope.launch {
        // The try block runs on the main thread while only the repository call moves to IO. An
        // exception thrown on IO is rethrown here and caught below.
        withContext(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.takeOrder(orderId, ignoreAlarmDialog)
                }
                
                // Any status other than exactly true goes to the code-based branches.
                if (response.status == true) {
                    // Заказ успешно взят
                    state.postValue(OpenCheckOnlineOrderEffect(orderId))
                } else {
                    // Обрабатываем различные коды ошибок
                    when (response.code) {
                        100 -> {
                            // Code 100 asks the screen to reload rather than showing a message.
                            state.postValue(ReloadEffect)
                        }
                        // Code 101 carries an amount for the refill dialog; a missing amount
                        // becomes 0.
                        101 -> {
                            // Показать диалог пополнения баланса
                            state.postValue(ShowRefillDialogEffect(
                                response.message,
                                response.amount ?: 0
                            ))
                        }
                        102 -> {
                            state.postValue(ShowAutoRefillErrorEffect(response.message))
                        }
                        103 -> {
                            // Показать диалог с требованием карты
                            val title = response.details?.addCardDialogTitle ?: "Oшибка"
                            // This is the only branch that uses orderText; it is passed along with
                            // orderId in the effect.
                            state.postValue(ShowBankCardRequiredEffect(
                                orderId,
                                orderText,
                                title,
                                response.message
                            ))
                        }
                        else -> {
                            // Общая ошибка
                            state.postValue(ShowErrorDialogEffect(response.message))
                        }
                    }
                    
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                // Any exception from the request or the branches above ends here, on the main
                // thread, as a generic error dialog.
                state.postValue(ShowErrorDialogEffect("Произошла ошибка при взятии заказа"))
            }
        }
    }
}
