package registration

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The registration form's argument: the account type chosen before ("1" courier, "2" client),
 * passed as "type". Required.
 */
data class RegistrationFragmentArgs(val userType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
            // Read under "type" but kept as userType; a missing value throws.
            val type = bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            return RegistrationFragmentArgs(type)
        }
    }
}
