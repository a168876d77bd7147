package app.ordercreation

import androidx.lifecycle.MutableLiveData
import app.shipment.ShipmentState

/**
 * postValue may be called from any thread; rapid posts collapse into the last value.
 */
internal fun OrderCreationViewModel.shipmentStateSecondUpdate(liveData: MutableLiveData<ShipmentState>){
    val result = ShipmentState(addresses, currentLocation)
    liveData.postValue(result)
}
