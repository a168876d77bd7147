/*
 * Keeps the dots after the first whose status is one of three given strings and whose items have
 * no positive returnQuant. If none match, it posts Idle and clears isBusy. Otherwise it sets
 * isBusy and builds timeoutText from the matching dots, which TimerFlowCollector reads when it
 * builds a timer.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.ItemX

internal class InitTimerFilter(
    private val dots: List<DotX>,
    private val viewModel: OrderCourierFragmentViewModel
) {
    fun run() {
        // The first dot is skipped
        val filteredDots = dots
            .drop(1)
            .filter { dot ->
                val isStatusEnRoute = dot.currentStatus == "Курьер выехал на адрес"
                val isStatusPickup = dot.currentStatus == "Ожидает визита курьера"
                val isStatusDelivery = dot.currentStatus == "Курьер приехал на адрес"

                // The three checks share the same return test, so a dot with any item whose
                // returnQuant is above zero is dropped whatever its status.
                val isEnRouteAndNotReturned =
                    isStatusEnRoute && !(dot.items.any { item -> item.returnQuant > 0 })

                val isPickupAndNotReturned =
                    isStatusPickup && !(dot.items.any { item -> item.returnQuant > 0 })

                val isDeliveryAndNotReturned =
                    isStatusDelivery && !(dot.items.any { item -> item.returnQuant > 0 })


                isEnRouteAndNotReturned || isPickupAndNotReturned || isDeliveryAndNotReturned
            }

        // The list is also empty when there are fewer than two dots, since drop(1) leaves nothing.
        if (filteredDots.isEmpty()) {
            viewModel.state.postValue(OrderCourierState.Idle)
            viewModel.isBusy = false
        } else {
            viewModel.isBusy = true
            viewModel.timeoutText = viewModel.converter.formatDotTimes(filteredDots)
        }
    }
}
