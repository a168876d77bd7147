/*
 * Reads the device's last known location and posts its latitude and longitude to the server as
 * strings. A caller can pass a non-null result of requestLocation on to sendCoordinates.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.api.ApiService
import app.logging.ErrorLogger
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The callback gets null when fine location permission is missing, and the fused provider may also
 * report null when no location is known. It is never called if the lookup fails.
 */
fun requestLocation(context: Context, block: (Location?) -> Unit) {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .addOnSuccessListener { block(it) }
    } else block(null)
}

fun sendCoordinates(location: Location) {
    // A fresh IO scope ties the request to no lifecycle, and any exception is logged rather than
    // thrown.
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            ApiService().sendCoordinates(
                lat = latitude,
                lng = longitude
            )
        }.onFailure { ex ->
            ErrorLogger.log(ex)
        }
    }
}
