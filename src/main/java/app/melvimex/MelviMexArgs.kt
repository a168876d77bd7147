/*
 * Turns a navigation Bundle into MelviMexArgs, requiring a non-null orderId string; a missing key
 * and a null value each throw IllegalArgumentException with their own message.
 */
package app.melvimex

import android.os.Bundle
import androidx.navigation.NavArgs

data class MelviMexArgs(
    val orderId: String
) : NavArgs {
    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MelviMexArgs {
            // Sets the class loader before any value is read, so the Bundle can unpack its
            // contents.
            bundle.classLoader = MelviMexArgs::class.java.classLoader
            // Checking the key first separates an absent argument from one that is present but
            // null.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return MelviMexArgs(
                orderId = bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
