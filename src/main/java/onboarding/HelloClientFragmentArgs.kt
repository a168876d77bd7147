/*
 * Reads the hello pages' account type from a navigation Bundle.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The hello pages' argument: the account type ("1" courier, "2" client). Required.
 */
data class HelloClientFragmentArgs(val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelloClientFragmentArgs {
            bundle.classLoader = HelloClientFragmentArgs::class.java.classLoader
            // A missing or null "type" throws IllegalArgumentException instead of giving a
            // default.
            val type = bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            return HelloClientFragmentArgs(type)
        }
    }
}
