/*
 * Loads the courier's archived orders page by page and exposes them to a screen through a shared
 * state flow. loadCommissionAvailability stores the negated repository answer as the price flag
 * and then requests the first page. loadOrders uses the last loaded order's id as a paging cursor,
 * maps the fetched orders with that flag, and replaces or appends them. A non-success result sets
 * an error status, and three such statuses also emit one-shot events on a buffered channel.
 */
package app.alletra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courier.archive.ArchiveLoadState
import app.courier.archive.ArchiveStatus
import app.courier.archive.AlleTraOrdersState
import app.logging.ErrorLogger
import app.order.mapping.mapOrders
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.OrderX
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AlleTraOrdersViewModel(private val repository: RepositoryRetrofit) : ViewModel(){

    /**
     * The buffer holds events sent while nothing collects, and receiveAsFlow hands each event to
     * only one collector.
     */
    private val eventChannel = Channel<ArchiveLoadState>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()
    private val uiState = MutableStateFlow(AlleTraOrdersState())

    private fun sendEvent(event: ArchiveLoadState) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * The mutable flow itself is returned, so callers can also write the state.
     */
    fun getUiStateCore(): MutableStateFlow<AlleTraOrdersState> {
        return uiState
    }

    fun loadCommissionAvailability(){
        viewModelScope.launch{
            val answer = repository.getCommissionAvailability()
            val commissionStatus = !answer
            uiState.value = uiState.value.copy(isPriceWithCommission = commissionStatus)
            // The first page is requested only after the flag is stored, so mapping reads the
            // current commission setting.
            loadOrders(1)
        }
    }

    fun loadOrders(page: Int = 1){

        viewModelScope.launch{

            if (!isActive) {
                ErrorLogger.log("launch stoped")
                return@launch
            }

            uiState.value = uiState.value.copy(currentPage = page, visibilityState = ArchiveStatus.LOADING)


            // Id of the order used as the paging cursor; null requests the first page
            var oldestOrderId: String? = null
            // With page 3 and 20 orders loaded, the cursor is the 20th order's id; page 1 or an
            // empty list sends null.
            if (page != 1 && uiState.value.orders.isNotEmpty()) {
                oldestOrderId = uiState.value.orders.last().id
            }

            try{

                val baseAnswer = repository.getMyArchiveOrders(oldestOrderId)

                when(baseAnswer.status) {
                    ResultStatus.SUCCESS -> {
                        val hashData = baseAnswer.data as HashMap<*, *>
                        val orders = hashData["orders"] as List<OrderX>
                        val ordersVisible = orders.mapOrders(uiState.value.isPriceWithCommission)
                        // Page 1 replaces the list, so a refresh drops earlier pages; later pages
                        // are appended.
                        if(page == 1)  uiState.value = uiState.value.copy(currentPage = page, orders = ordersVisible.toList(), visibilityState = ArchiveStatus.SUCCESS_GET_ORDER)
                        else  uiState.value = uiState.value.copy(currentPage = page, orders = uiState.value.orders + ordersVisible, visibilityState = ArchiveStatus.SUCCESS_GET_ORDER)


                    }
                    ResultStatus.ERROR -> sendEvent(ArchiveLoadState.Failure(baseAnswer.message))
                    ResultStatus.FATAL_ERROR -> sendEvent(ArchiveLoadState.Loading)
                    ResultStatus.NO_CONNECTING -> sendEvent(ArchiveLoadState.Empty)
                    else -> {}
                }

                // Any status other than SUCCESS, including ones that send no event, moves the
                // screen from LOADING to ERROR_GET_ORDER.
                when(baseAnswer.status == ResultStatus.SUCCESS) {
                    false -> uiState.value = uiState.value.copy(visibilityState =  ArchiveStatus.ERROR_GET_ORDER)
                    true -> {}
                }
            } catch (e: Exception){
                // Failed casts land here too; the screen is marked as failed.
                ErrorLogger.logError(e)
                uiState.value = uiState.value.copy(visibilityState = ArchiveStatus.ERROR_GET_ORDER)
            }
        }
    }




}
