package app.ordercreation

import androidx.lifecycle.MutableLiveData
import app.shipment.ShipmentState

/**
 * postValue is safe off the main thread; observers see only the latest of several quick posts.
 */
internal fun OrderCreationViewModel.shipmentStateFirstUpdate(liveData: MutableLiveData<ShipmentState>){
    val result = ShipmentState(addresses, currentLocation)
    liveData.postValue(result)
}
