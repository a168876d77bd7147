package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The password recovery screen's argument: the phone typed on the screen before, or null.
 */
data class RecoveryFragmentArgs(val phone: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoveryFragmentArgs {
            bundle.classLoader = RecoveryFragmentArgs::class.java.classLoader
            // A missing "phone" key gives null rather than an error.
            return RecoveryFragmentArgs(bundle.getString("phone"))
        }
    }
}
