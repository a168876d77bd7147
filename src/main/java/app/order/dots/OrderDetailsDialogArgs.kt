/*
 * Holds the orderId navigation argument and rebuilds it from a Bundle. A missing key yields the
 * literal default text "null", while a key present with a null value throws
 * IllegalArgumentException. The bundle's class loader is set to this class's loader before any
 * value is read.
 */
package app.order.dots

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailsDialogArgs(
    val orderId: String = "null"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsDialogArgs {
            bundle.classLoader = OrderDetailsDialogArgs::class.java.classLoader
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?:
                        throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = "null"
            }
            return OrderDetailsDialogArgs(__orderId)
        }
    }
}
