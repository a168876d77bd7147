/*
 * Holds the optional dotsList string for the navigation screen, read from a Bundle by fromBundle.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Типобезопасные аргументы для NavigationAppFragment. */
data class NavigationAppFragmentArgs(
    val dotsList: String? = "null"
) : NavArgs {

    override fun toString(): String {
        return "NavigationAppFragmentArgs(dotsList=$dotsList)"
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String returns 0.
        return dotsList.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NavigationAppFragmentArgs
        return dotsList == other.dotsList
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationAppFragmentArgs {
            bundle.classLoader = NavigationAppFragmentArgs::class.java.classLoader
            // A missing key gives the four-character text "null", not a null reference; a key
            // stored with null, or with a non-String value, gives a real null from getString.
            val arg = if (bundle.containsKey("dotsList")) {
                bundle.getString("dotsList")
            } else {
                "null"
            }
            return NavigationAppFragmentArgs(arg)
        }
    }
}
