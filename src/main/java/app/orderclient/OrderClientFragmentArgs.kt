/*
 * Holds the order-client screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires the "oid" key and throws IllegalArgumentException when it is absent, although the
 * stored value may still be null. "notifyId" is optional and falls back to 0, the same as the
 * constructor default.
 */
package app.orderclient

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderClientFragmentArgs(
        val oid: String?,
        val notifyId: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderClientFragmentArgs {
            bundle.setClassLoader(OrderClientFragmentArgs::class.java.classLoader)
            val __oid : String?
            if (bundle.containsKey("oid")) {
                __oid = bundle.getString("oid")
            } else {
                throw IllegalArgumentException("Required argument \"oid\" is missing and does not have an android:defaultValue")
            }
            val __notifyId : Int
            if (bundle.containsKey("notifyId")) {
                __notifyId = bundle.getInt("notifyId")
            } else {
                __notifyId = 0
            }
            return OrderClientFragmentArgs(__oid, __notifyId)
        }
    }
}
