package app.payment2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the web payment screens: the payment page's address, the kind of payment (0 a
 * top-up of the balance, 1 and 2 the binding of a bank card) and the order it belongs to, if any.
 */
data class PaymentArgs(
    val url: String,
    val type: Int,
    val orderId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentArgs {
            // Set before any read, so values in the bundle are unparcelled with the app's class
            // loader.
            bundle.classLoader = PaymentArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            // getInt gives 0 for an absent key, and 0 is a real type (a top-up), so the key itself
            // is checked.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // A missing or null orderId becomes the empty string, as in the constructor default.
            return PaymentArgs(url, bundle.getInt("type"), bundle.getString("orderId") ?: "")
        }
    }
}
