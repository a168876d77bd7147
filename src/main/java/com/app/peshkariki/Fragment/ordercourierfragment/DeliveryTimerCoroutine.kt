/*
 * Gives a cold Flow that emits one tick right away and then one tick per second.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeliveryTimerCoroutine {
    // ticks once right away, then every second
    fun deliveryTimer():Flow<Unit> = flow{
        emit(Unit)


        // The loop has no exit, so the flow ends only when its collector is cancelled. Each new
        // collector starts its own timer.
        while (true){
            delay(1000)
            emit(Unit)
        }

    }
}
