/*
 * Holds the order-creation screen's navigation arguments and rebuilds them from a Bundle. token
 * and url are required and non-null, so fromBundle throws IllegalArgumentException when either key
 * is absent or maps to null. oid may be absent or null, and isRestart is false when its key is
 * absent.
 */
package app.order.create

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderCreateArgs(
    val token: String,
    val url: String,
    val oid: String?,
    val isRestart: Boolean
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCreateArgs {
            // Sets the class loader used when the bundle unparcels its contents, which has to
            // happen before the first key lookup below.
            bundle.classLoader = OrderCreateArgs::class.java.classLoader
            val __oid: String?
            if (bundle.containsKey("oid")) {
                __oid = bundle.getString("oid")
            } else {
                __oid = null
            }
            val token : String
            if (bundle.containsKey("token")) {
                token = bundle.getString("token") ?: throw java.lang.IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val url : String
            if (bundle.containsKey("url")) {
                url = bundle.getString("url") ?: throw java.lang.IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val isRestart: Boolean
            if (bundle.containsKey("isRestart")) {
                // If the key is present but holds a non-boolean value, getBoolean returns false.
                isRestart = bundle.getBoolean("isRestart")
            } else {
                isRestart = false
            }
            return OrderCreateArgs(token, url, __oid, isRestart)
        }
    }

}
