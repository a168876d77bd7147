/*
 * Rebuilds the location-change screen's arguments from a Bundle, which holds three required
 * entries under their property names. fromBundle reads them in order: it checks each key is
 * present, then that the declared type can be stored in a Bundle, then that the stored value is
 * non-null. Any failed check throws, so callers get a complete object or an exception.
 */
package app.ordercreation.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.app.peshkariki.Fragment.ordercreation.entities.LocationResponse
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import java.io.Serializable

data class LocationChangeFragmentArgs(
    val isStartPoint: Boolean,
    val currentLocation: LocationResponse,
    val address: OrderItemAddress
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationChangeFragmentArgs {
            // The Bundle needs this class's loader to unparcel app-defined types such as
            // LocationResponse and OrderItemAddress.
            bundle.classLoader = LocationChangeFragmentArgs::class.java.classLoader
            val isStartPoint : Boolean
            if (bundle.containsKey("isStartPoint")) {
                isStartPoint = bundle.getBoolean("isStartPoint")
            } else {
                throw IllegalArgumentException("Required argument \"isStartPoint\" is missing and does not have an android:defaultValue")
            }
            val currentLocation : LocationResponse
            if (bundle.containsKey("currentLocation")) {
                // The check looks at the declared class, not at the stored value. It fails only if
                // LocationResponse implements neither interface, and then throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LocationResponse::class.java) || Serializable::class.java.isAssignableFrom(LocationResponse::class.java)) {
                    // A present key holding null still throws, because the property is non-null. A
                    // stored value of another type fails the cast instead.
                    currentLocation = bundle.get("currentLocation") as LocationResponse? ?: throw IllegalArgumentException("Argument \"currentLocation\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException("${LocationResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"currentLocation\" is missing and does not have an android:defaultValue")
            val address : OrderItemAddress
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(OrderItemAddress::class.java) || Serializable::class.java.isAssignableFrom(OrderItemAddress::class.java)) {
                    address = bundle.get("address") as OrderItemAddress? ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException("${OrderItemAddress::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            // Reaching this line means all three values passed their checks.
            return LocationChangeFragmentArgs(isStartPoint, currentLocation, address)
        }
    }
}
