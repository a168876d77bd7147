/*
 * Computes the order status from addresses and currentLocation and posts it, so callers may run on
 * a background thread.
 */
package app.ordercreation

import androidx.lifecycle.MutableLiveData
import app.shipment.ItemState

internal fun OrderCreationViewModel.shipmentStateFirstUpdate(liveData: MutableLiveData<ItemState>){
    val result = calculateOrderStatus(addresses, currentLocation)
    liveData.postValue(result)
}
