/*
 * Recomputes the order status from addresses and currentLocation and posts it with postValue,
 * which works off the main thread.
 */
package app.ordercreation

import androidx.lifecycle.MutableLiveData
import app.shipment.ItemState

internal fun OrderCreationViewModel.shipmentStateSecondUpdate(liveData: MutableLiveData<ItemState>){
    val result = calculateOrderStatus(addresses, currentLocation)
    liveData.postValue(result)
}
