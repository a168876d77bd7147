/*
 * Holds the navigation arguments of the fast-search bottom sheet and rebuilds them from a Bundle.
 * The oid string is required, and a missing or null value throws IllegalArgumentException.
 */
package app.fastsearch

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetFastSearchFragmentArgs(val oid: String, val courierAddition: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetFastSearchFragmentArgs {
            bundle.classLoader = BottomSheetFastSearchFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("oid")) {
                throw IllegalArgumentException("Required argument \"oid\" is missing and does not have an android:defaultValue")
            }

            val oid = bundle.getString("oid") ?: throw IllegalArgumentException(
                "Argument \"oid\" is marked as non-null but was passed a null value."
            )

            // A missing courierAddition defaults to 0 instead of raising an error.
            val courierAddition: Int = if (bundle.containsKey("courierAddition")) {
                bundle.getInt("courierAddition")
            } else 0

            return BottomSheetFastSearchFragmentArgs(oid, courierAddition)
        }
    }

}
