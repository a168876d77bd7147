/*
 * Holds the optional "photo" navigation argument and rebuilds it from a Bundle, giving null when
 * the key is absent.
 */
package app.fentenor

import android.os.Bundle
import androidx.navigation.NavArgs

data class FenteNorFragmentArgs(
            val photo: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : FenteNorFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = FenteNorFragmentArgs::class.java.classLoader
            val __photo : String?
            if (bundle.containsKey("photo")) {
                __photo = bundle.getString("photo")
            } else {
                __photo = null
            }
            return FenteNorFragmentArgs(__photo)
        }
    }
}
