package app.orders

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The device's last known position as latitude and longitude strings; both are empty when no
 * provider knows one.
 */
object LocationHelper {

    /**
     * getLastKnownLocation throws SecurityException without a location permission, so callers must
     * hold one.
     */
    @SuppressLint("MissingPermission")
    fun getCoordinates(activity: Activity): Pair<String, String> {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are asked, and the newest fix among them wins.
        val location: Location = manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return Pair("", "")
        return Pair(location.latitude.toString(), location.longitude.toString())
    }
}
