/*
 * Rebuilds the main screen's navigation argument from a Bundle, reading one boolean flag.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainActivityArgs(val toCheckOnline: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            bundle.setClassLoader(MainActivityArgs::class.java.classLoader)
            // An absent key yields false, the same as the default.
            return MainActivityArgs(
                bundle.containsKey("toCheckOnline") && bundle.getBoolean("toCheckOnline")
            )
        }
    }
}
