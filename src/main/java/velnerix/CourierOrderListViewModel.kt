/*
 * Loads the courier's order list from the repository on the IO dispatcher, publishes it as an
 * OrdersState and stores a Gson JSON copy of it through the DAO. Failures reach the view either as
 * one-shot ErrorEvents from postEvent or as ShowEmpty or ShowError states, and caught exceptions
 * go to ErrorLogger. loadCheckOnline fetches a status object and picks between ShowInfo and
 * OpenTab. archiveOrder only reports failures. errorMessage and checkOnline are public fields that
 * the view reads after the matching state or event arrives.
 */
package velnerix

import androidx.lifecycle.viewModelScope
import app.dao.MyOrderCourierDao
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import app.ui.ViewEvent
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.MyOrderDaoModel
import com.app.peshkariki.Model.OrderX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class CourierOrderListViewModel(
    private val repository: RepositoryRetrofit,
    private val dataBase: MyOrderCourierDao
) : BaseViewModel<OrdersState>(OrdersState.Idle) {

    /**
     * Written only by the error branches of archiveOrder and loadCheckOnline, each call
     * overwriting the last message.
     */
    var errorMessage = ""
    var checkOnline: CheckOnline = CheckOnline()
    var orderList: MutableList<OrderX> = ArrayList()

    /**
     * The whole list becomes a single JSON string in one MyOrderDaoModel row. This runs in its own
     * coroutine, so getOrders does not wait for the write.
     */
    private fun setOrdersDao(data: List<OrderX>) = viewModelScope.launch {
        val json = withContext(Dispatchers.IO){com.google.gson.Gson().toJson(data).toString()}

        val jsonObj = MyOrderDaoModel(
            order = json
        )
        withContext(Dispatchers.IO){dataBase.insert(jsonObj)}
    }

    fun archiveOrder(orderId: Int) {
        viewModelScope.launch {


            try {
                val resource =
                    withContext(Dispatchers.IO) {repository.archiveOrder(orderId.toString())}

                // On SUCCESS no event or state is posted, so this method does not refresh
                // orderList or the shown list.
                withContext(Dispatchers.Main) {
                    when (resource.status) {
                        ResultStatus.ERROR -> {
                            errorMessage = resource.message ?: "Ошибка"
                            postEvent(ViewEvent.ErrorEvent(errorMessage))
                        }

                        ResultStatus.NO_CONNECTING -> {
                            postEvent(ViewEvent.ErrorEvent("Отсутствует интернет. Проверьте интернет - подключение"))
                        }

                        ResultStatus.FATAL_ERROR -> postEvent(ViewEvent.ErrorEvent("Ошибка"))

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }

        }
    }

    fun getOrders() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO){repository.getOrderList(null) }


                if (response.success) {

                    // A missing orders list becomes an empty list, so Loaded always gets a
                    // non-null list.
                    orderList = (response.orders ?: mutableListOf()) as MutableList<OrderX>
                    state.postValue(
                        OrdersState.Loaded(orderList)
                    )
                    // Called only after Loaded is posted, so the database write does not delay the
                    // UI. On a failed response nothing is written.
                    setOrdersDao(orderList)
                } else {
                    postEvent(ViewEvent.ErrorEvent(response.message ?: "Произошла ошибка при загрузке данных"))
                    state.postValue( OrdersState.ShowEmpty)
                }
            } catch (e: Exception) {
                postEvent(ViewEvent.ErrorEvent("Произошла ошибка при загрузке данных"))
                state.postValue( OrdersState.ShowEmpty)
                ErrorLogger.log(e)
            }
        }
    }
    fun loadCheckOnline() {
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO){repository.checkOnlineGet()}

                when (resource.status) {
                    ResultStatus.SUCCESS -> {
                        // Both casts are unchecked. A missing key or a different type throws, and
                        // the outer catch only logs it, so the state stays as it was.
                        val data = resource.data as HashMap<Any, Any>
                        checkOnline = data["checkOnline"] as CheckOnline

                        // Both conditions must hold. For example, status 2 with an empty comment
                        // still goes to OpenTab.
                        if (!checkOnline.admin_public_comment.isNullOrEmpty() && checkOnline.status == 2) {
                            try {
                                checkOnline.admin_public_comment
                                state.postValue(OrdersState.ShowInfo)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                            }
                        } else {
                            // A null step_1 throws here and ends in the outer catch, so no state
                            // is posted.
                            state.postValue(OrdersState.OpenTab(checkOnline.step_1!!))
                        }
                    }

                    ResultStatus.ERROR -> {
                        errorMessage = resource.message ?: "Ошибка"
                        // ShowError carries no text, so the message is kept in errorMessage for the
                        // view to read.
                        state.postValue( OrdersState.ShowError)

                    }

                    // This branch and FATAL_ERROR post only an event and leave the state
                    // unchanged.
                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ErrorEvent("Отсутсвует подключение к интернету"))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ErrorEvent("Произошла ошибка при загрузке данных"))
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun resetState() {
        // postValue applies asynchronously, so Idle can arrive after a value posted earlier
        // from another thread.
        state.postValue(OrdersState.Idle)
    }
}
