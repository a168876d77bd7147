package app.network

import android.content.Context
import app.ui.extensions.isNetworkAvailable

/**
 * Tells whether the device has a network to reach the server through, as
 * [Context.isNetworkAvailable] judges it at the moment of the call.
 */
class ConnectivityChecker(private val context: Context) {

    /**
     * The property below is renamed on the JVM because its default getter, isConnected(), would
     * clash with this function.
     */
    fun isConnected(): Boolean = context.isNetworkAvailable()

    /** The same answer as [isConnected], for callers that read it as a property. */
    @get:JvmName("getConnected")
    val isConnected: Boolean get() = isConnected()

    fun isOnline(): Boolean = isConnected()

    fun isAvailable(): Boolean = isConnected()
}
