/*
 * Drives the courier order screen. Most public actions set a screen state, then launch a coroutine
 * in viewModelScope that calls RepositoryRetrofit. The result goes on the main thread to a small
 * handler object built with this view model, so the handler can read and change the shared fields
 * and state. Screen state lives in the inherited state holder and starts as Cancelled; it is set
 * directly before a coroutine starts and posted from inside coroutines. Location, the current
 * order and the timeout text are mutable fields that later calls read, so setLatitude and
 * setLongitude must run before changeStatus if real coordinates are to be sent.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.order.DeliveryTimeCalculator
import app.dao.MyOrderCourierDao
import app.dao.InstructionOrderDao
import app.logging.ErrorLogger
import app.repository.ApiResponse
import app.repository.ApiResult
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.timer.DelayTimer
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.Ticket.Ticket2
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.Model.test.Instruction
import com.app.peshkariki.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * dataBase is public, while the instruction DAO is private and reachable only through
 * getInstructionOrderDao.
 */
class OrderCourierFragmentViewModel(
    private val repository: RepositoryRetrofit,
    val dataBase: MyOrderCourierDao,
    private val instructionOrderDao: InstructionOrderDao
) : BaseViewModel<OrderCourierState>(
    OrderCourierState.Cancelled
)
{
    /**
     * Turns timeoutText into a count of seconds for timeLimit.
     */
    internal val converter = DeliveryTimeCalculator()

    internal var order: OrderX? = null
    internal var isBusy: Boolean = false

    /**
     * Both start at 0.0, and changeStatus sends them as they stand until setLatitude and
     * setLongitude store new values.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Raw timeout text that is parsed again on every read of timeLimit, so changing it changes the
     * next timeLimit value.
     */
    internal var timeoutText: String = ""

    /**
     * A computed getter with no backing field, so nothing is cached between reads.
     */
    internal val timeLimit: Long get() = parseTimeoutSeconds()

    fun deleteImageInOrder(url: String)
    {
        // Loading is set synchronously before launching, so progress shows even if the request
        // fails at once. Exceptions below are logged and dismiss the screen.
        state.value = OrderCourierState.Loading(
            R.string.deliting_photo,
            R.string.wait_deliting_photo
        )
        // viewModelScope cancels this request when the view model is cleared; the result handler
        // is invoked inside the Main context.
        viewModelScope.launch {
            try {
                val result = repository.deletePhoto(url)
                withContext(Dispatchers.Main) {
                    deleteImageResult(result)
                }
            } catch (e: Exception){
                state.postValue(OrderCourierState.Dismissed)
                ErrorLogger.log(e)
            }
        }
    }

    fun observeOrder(): Flow<DelayTimer>
    {
        // createTimerFlow builds a cold flow, so each collection starts the delivery timer again;
        // that flow is wrapped in TimerFlow together with this view model.
        return TimerFlow(createTimerFlow(), this)
    }

    fun orderAddUserToBlacklist(oid: String, reason: String)
    {
        state.value = OrderCourierState.Loading(R.string.download, R.string.wait_add_blacklist)
        viewModelScope.launch {
            try {
                val result = repository.orderAddUserToBlacklist(oid, reason)
                withContext(Dispatchers.Main) {
                    addBlacklistResult(result)
                }
            } catch (e: Exception){
                ErrorLogger.log(e)
            }
        }
    }

    fun orderRemoveUserFromBlacklist(oid: String)
    {
        state.value = OrderCourierState.Loading(R.string.download, R.string.wait_remove_from_blacklist)
        viewModelScope.launch {
            try {
                val result = repository.orderRemoveUserFromBlacklist(oid)
                withContext(Dispatchers.Main) {
                    removeBlacklistResult(result)
                }
            } catch (e: Exception){
                ErrorLogger.log(e)
            }
        }
    }

    fun returnItems(listReturningItems: List<Array<String>>, oid: String, comment: String?)
    {
        // Sets Closed rather than a Loading state before the returned items are sent.
        state.value = OrderCourierState.Closed
        viewModelScope.launch {
            try {
                val result = repository.returnItems(oid, listReturningItems, comment)
                withContext(Dispatchers.Main) {
                    returnItemsResult(result)
                }
            } catch (e: Exception){
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * The order and number arguments go to SendCodeHandler unchanged and are separate from the
     * stored order field.
     */
    fun sendCode(oid: String, did: String, code: String, order: OrderX?, number: Int?)
    {
        state.value = OrderCourierState.Loading(R.string.download, R.string.wait_send_code)
        viewModelScope.launch {
            try {
                val response = repository.sendCode(oid, did, code)
                withContext(Dispatchers.Main) {
                    sendCodeResult(response, order, number)
                }
            } catch (e: Exception){
                ErrorLogger.log(e)
            }
        }
    }

    fun sendFilesRequest(file: File, id: String)
    {
        state.value = OrderCourierState.Loading(R.string.download, R.string.wait_loading_image)
        viewModelScope.launch {
            try {
                val result = repository.sendFilesRequest(file, id)

                // Unlike the other requests, the result is mapped to a state right here. SUCCESS
                // gives Saved, ERROR shows result.message, NO_CONNECTING gives Opened and
                // FATAL_ERROR gives Dismissed. Any other status posts nothing. A null message
                // still shows, as the text null, because of the string template.
                when (result.status)
                {
                    ResultStatus.SUCCESS -> {
                        state.postValue(OrderCourierState.Saved)
                    }

                    ResultStatus.ERROR -> {
                        state.postValue(OrderCourierState.ErrorShowMessage("${result.message}"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        state.postValue(OrderCourierState.Opened)
                    }

                    ResultStatus.FATAL_ERROR -> {
                        state.postValue(OrderCourierState.Dismissed)
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                state.postValue(OrderCourierState.Dismissed)
                ErrorLogger.log(e)
            }
        }
    }

    fun sendLateReason(dotId: String, lateReason: String, status: String)
    {
        state.value = OrderCourierState.Loading(R.string.download, R.string.please_wait)
        viewModelScope.launch {
            try {
                val response = repository.sendLateReason(dotId, lateReason)
                withContext(Dispatchers.Main) {
                    // The status and dotId passed in are forwarded to the handler along with the
                    // server response.
                    sendLateReasonResult(response, status, dotId)
                }
            } catch (e: Exception){
                state.postValue(OrderCourierState.Dismissed)
                ErrorLogger.log(e)
            }
        }
    }

    fun cancelOrder(oid: String, did: String?)
    {
        state.value = OrderCourierState.Loading(R.string.download, R.string.wait_refuse_order)
        viewModelScope.launch {
            try {
                val result = repository.cancelOrder(oid, did)
                withContext(Dispatchers.Main) {
                    cancelOrderResult(result)
                }
            } catch (e: Exception)
            {
                ErrorLogger.log(e)
            }
        }
    }

    // 1801 is used when the timeout text cannot be converted
    private fun parseTimeoutSeconds(): Long
    {
        // A null from secondsUntil falls through the elvis operator to the fallback, so timeLimit
        // is never null.
        return converter.secondsUntil(timeoutText)
            ?: 1801
    }

    /**
     * Nothing runs until the flow is collected. deliveryTimer then forwards every timer value to
     * that collector.
     */
    private fun createTimerFlow(): Flow<Unit> = flow {
        deliveryTimer(this)
    }

    fun changeStatus(status: String, did: String)
    {
        // No Loading state is set for this request, and the same holds for findTicketByOrder.
        viewModelScope.launch {
            try {
                // Sends the most recently stored coordinates along with the new status.
                val result = repository.changeStatus(did, status, latitude, longitude)
                withContext(Dispatchers.Main) {
                    changeStatusResult(result)
                }
            } catch (e: Exception)
            {
                ErrorLogger.log(e)
            }
        }
    }

    fun findTicketByOrder(oid: String)
    {
        viewModelScope.launch {
            try {
                val result = repository.findTicketByOrder(oid)
                withContext(Dispatchers.Main) {
                    findTicketResult(result)
                }
            } catch (e: Exception)
            {
                ErrorLogger.log(e)
            }
        }
    }

    fun getLatitude(): Double
    {
        return latitude
    }

    fun getLongitude(): Double
    {
        return longitude
    }

    fun getMyTickets(): Job
    {
        // Runs on Dispatchers.IO, so the state is posted rather than assigned, and the error
        // handler switches back to Main.
        return viewModelScope.launch(Dispatchers.IO) {
            // isActive is false here only if the job was cancelled before its body started.
            if (!isActive) {
                ErrorLogger.info("launch stoped")
                return@launch
            }

            try {
                val headers: HashMap<String, Any> = repository.getRequestHeaders()
                // This is an unchecked cast. A missing key or a value that is not an ArrayList
                // throws, which lands in the catch and shows the tickets error.
                val tickets: ArrayList<Ticket2> = headers["tickets"] as ArrayList<Ticket2>

                // item 175 of ticket 6
                val curent: Ticket2? = tickets.find { it.idTicket == 6 }
                // If either the ticket or the item is absent, null is carried in TicketItemsLoaded
                // instead of failing.
                val ticketItems: TicketItems? = curent?.ticketItems?.find { ticketItems -> ticketItems.idTicketItems == 175 }

                state.postValue(OrderCourierState.TicketItemsLoaded(ticketItems))
            } catch (e: Exception) {
                ErrorLogger.log(e)
                withContext(Dispatchers.Main) {
                    showMyTicketsError()
                }
            }
        }
    }

    fun loadMyTickets()
    {
        // The returned Job is discarded, so callers of this method can neither cancel nor join the
        // load.
        getMyTickets()
    }

    fun getOrder(): OrderX?
    {
        return order
    }

    fun refreshOrder(id: Int)
    {
        viewModelScope.launch {
            // Looks the order up by its local id inside a coroutine, because the lookup suspends.
            orderDaoLookup(id)
        }
    }

    fun getOrderInternet(oid: String, status: String? = null, did: String? = null)
    {
        viewModelScope.launch {
            try {
                // The two requests run one after the other, with the instruction fetched only
                // after the order returns. A failure in either one skips the handler. Catching
                // Throwable here also covers errors that are not Exceptions, and posts Dismissed.
                val orderResult = repository.getOrder(oid)
                val instructionResult = repository.getOrderInstruction(oid)

                withContext(Dispatchers.Main) {
                    // status and did default to null and are passed through to the handler
                    // unchanged.
                    getOrderInternetResult(orderResult, instructionResult, status, did)
                }
            } catch (e: Throwable) {
                state.postValue(OrderCourierState.Dismissed)
                ErrorLogger.log(e)
            }
        }
    }

    fun updateDots(dots: List<DotX>)
    {
        viewModelScope.launch {
            saveDots(dots)
        }
    }

    fun resetState()
    {
        // Returns to the same state the view model was constructed with.
        state.value = OrderCourierState.Cancelled
    }

    fun setLatitude(value: Double)
    {
        latitude = value
    }

    fun setLongitude(value: Double)
    {
        longitude = value
    }

    fun setOrder(value: OrderX?)
    {
        order = value
    }

    fun sendInstruction(instruction: Instruction, index: Int)
    {
        viewModelScope.launch {
            sendInstructionCoroutine(index, instruction)
        }
    }

    fun getInstructionOrderDao(): InstructionOrderDao = instructionOrderDao

    /**
     * Each helper builds a handler around the result and this view model and runs it at once; they
     * are called from the Main-context blocks above.
     */
    private fun deleteImageResult(result: ApiResult<*>) = DeleteImageResultCoroutine(result, this).run()
    private fun addBlacklistResult(result: ApiResult<*>) = OrderBlacklistAddHandler(result, this).run()
    private fun removeBlacklistResult(result: ApiResult<*>) = OrderBlacklistRemoveHandler(result, this).run()
    private fun returnItemsResult(result: ApiResult<*>) = ReturnItemsHandler(result, this).run()
    private fun sendCodeResult(response: ApiResponse, order: OrderX?, number: Int?) = SendCodeHandler(response, this, order, number).run()
    private fun sendLateReasonResult(response: ApiResponse, status: String, dotId: String) = SendLateReasonHandler(response, this, status, dotId).run()
    private fun cancelOrderResult(result: ApiResult<*>) = CancelOrderResultCoroutine(result, this).run()
    /**
     * Pulls every value from a new DeliveryTimerCoroutine timer into the collector of the flow
     * built by createTimerFlow.
     */
    private suspend fun deliveryTimer(collector: FlowCollector<Unit>) = collector.emitAll(DeliveryTimerCoroutine().deliveryTimer())
    private fun changeStatusResult(result: ApiResult<*>) = ChangeStatusResultCoroutine(result, this).run()
    private fun findTicketResult(result: ApiResult<*>) = FindTicketResultCoroutine(result, this).run()
    private fun showMyTicketsError() = MyTicketsErrorCoroutine(this).run()
    /**
     * Suspends, which is why refreshOrder calls it from inside a launched coroutine.
     */
    private suspend fun orderDaoLookup(id: Int) = OrderDaoLookupCoroutine(id, this).run()
    private fun getOrderInternetResult(orderResult: ApiResult<*>, instructionResult: ApiResult<*>, status: String?, did: String?) =
        OrderInternetHandler(orderResult, instructionResult, this, status, did).run()
    /**
     * Runs the dots through InitTimerFilter along with this view model; updateDots calls it inside
     * a coroutine.
     */
    private fun saveDots(dots: List<DotX>) = InitTimerFilter(dots, this).run()
    /**
     * The arguments come in the order (index, instruction), which does not match the public
     * sendInstruction(instruction, index). The call therefore resolves to a different
     * sendInstruction function.
     */
    private suspend fun sendInstructionCoroutine(index: Int, instruction: Instruction) = sendInstruction(index, instruction)
}
