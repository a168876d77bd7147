package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * Gets one location fix as soon as it is made: from GPS and/or the network provider, whichever
 * answers first. With no answer in [TIMEOUT_MS] the newest last-known location of those providers
 * is used; with none either, or without the location permission or an enabled provider, the
 * listener is told why.
 */
class LocationHelper(
    activity: Activity,
    useGps: Boolean,
    useNetwork: Boolean,
    private val listener: Listener
) {

    interface Listener {
        fun onLocationReceived(location: Location)
        fun onLocationFailed(locationFailedEnum: FailedReason)
    }

    enum class FailedReason { PERMISSION_DENIED, PROVIDER_DISABLED, TIMEOUT }

    private val locationManager =
        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val handler = Handler(Looper.getMainLooper())
    private var providers = emptyList<String>()
    /**
     * Set by the first finish; after that, later fixes, the timeout and any further finish do
     * nothing.
     */
    private var done = false

    /**
     * Declared before init, which may call finish at once; placed after init, this and timeout
     * would still be null there.
     */
    private val updates = LocationListener { location -> finish { listener.onLocationReceived(location) } }

    private val timeout = Runnable {
        val last = lastKnown()
        finish {
            if (last != null) listener.onLocationReceived(last) else listener.onLocationFailed(FailedReason.TIMEOUT)
        }
    }

    init {
        // Either permission counts; holding only the coarse one is enough to start.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        providers = listOfNotNull(
            LocationManager.GPS_PROVIDER.takeIf { useGps },
            LocationManager.NETWORK_PROVIDER.takeIf { useNetwork }
        ).filter { locationManager.isProviderEnabled(it) }
        when {
            !permitted -> finish { listener.onLocationFailed(FailedReason.PERMISSION_DENIED) }
            providers.isEmpty() -> finish { listener.onLocationFailed(FailedReason.PROVIDER_DISABLED) }
            else -> start()
        }
    }

    @SuppressLint("MissingPermission")
    private fun start() {
        // With zero minimum time and distance, the first fix from any provider ends the wait.
        providers.forEach { locationManager.requestLocationUpdates(it, 0L, 0f, updates, Looper.getMainLooper()) }
        handler.postDelayed(timeout, TIMEOUT_MS)
    }

    @SuppressLint("MissingPermission")
    private fun lastKnown(): Location? =
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    /** Stops listening and tells the listener once, on the main thread. */
    private fun finish(tell: () -> Unit) {
        if (done) return
        done = true
        // Removing the pending timeout keeps it from running after a fix has already won.
        handler.removeCallbacks(timeout)
        locationManager.removeUpdates(updates)
        // Posted rather than called directly, so a failure found in init reaches the listener only
        // after the constructor returns.
        handler.post(tell)
    }

    private companion object {
        const val TIMEOUT_MS = 15_000L
    }
}
