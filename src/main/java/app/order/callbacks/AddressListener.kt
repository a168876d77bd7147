/*
 * Callbacks reporting a picked address with coordinates, or edited city and street.
 */
package app.order.callbacks

import com.app.peshkariki.Model.Coordinates

interface AddressListener {
    fun onAddressPicked(fullAddress: String, point: Coordinates)
    fun onCityChanged(city: String)
    fun onStreetChanged(street: String)
}
