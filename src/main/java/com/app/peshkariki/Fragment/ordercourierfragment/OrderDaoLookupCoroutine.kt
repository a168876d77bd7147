/*
 * Finds one order by id in the order list cached as JSON in the local database. It stores the
 * match in viewModel.order, then loads that order's saved instruction and posts both. The order
 * row is read on the IO dispatcher and parsed with Gson. Any exception in the lookup posts
 * Dismissed.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.test.Instruction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderDaoLookupCoroutine(private val orderId:Int,private val viewModel: OrderCourierFragmentViewModel){
    suspend fun run(){
        val gson = Gson()
        try {
            // Only the order read is moved to Dispatchers.IO. The instruction lookup further down
            // runs on the caller's dispatcher.
            val ordersDs =  withContext(Dispatchers.IO) {
                viewModel.dataBase.loadOrderDao()
            }

            // No cached row, or a null or empty cached list, posts nothing, leaving the state unchanged.
            val orderList: List<OrderX>? = gson.fromJson(ordersDs?.order, object : TypeToken<List<OrderX>>() {}.type)

            orderList?.let { orderS ->

                if (orderS.isEmpty()) return@let

                // The loop does not stop at the first match. If two entries share orderId, each
                // one overwrites viewModel.order and posts its own state, and the last match is
                // the one that stays stored.
                for (d in orderS) {

                    if (d.id == orderId) {
                        viewModel.order= d


                        val ordId= viewModel.order!!.id
                        // If the order has no stored instruction row, nothing is posted for that
                        // order.
                        viewModel.getInstructionOrderDao().getInstructionByOrderId(ordId)?.let {daoInstruction->
                            val instruction = gson.fromJson(daoInstruction.instruction, Instruction::class.java)

                            // Gson returns null for a null stored instruction string. That case
                            // posts Refreshing instead of a success state.
                            if (instruction != null) {
                                viewModel.state.postValue(OrderCourierState.SuccessGetOrdersDao(instruction, viewModel.order!!))
                            } else {
                                viewModel.state.postValue(OrderCourierState.Refreshing)
                            }

                        }

                    }
                }
            }

        }catch (e: Exception) {
            // Any exception ends here and posts Dismissed. This includes a Gson parse failure and
            // the CancellationException that withContext throws when the coroutine is cancelled.
            viewModel.state.postValue(OrderCourierState.Dismissed)
        }
    }
}
