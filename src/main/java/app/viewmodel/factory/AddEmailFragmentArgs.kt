package app.viewmodel.factory

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The add-email screen's argument: the account type, handed on to the hello pages. Required.
 */
data class AddEmailFragmentArgs(val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEmailFragmentArgs {
            bundle.classLoader = AddEmailFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw, since the argument has no default.
            val type = bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            return AddEmailFragmentArgs(type)
        }
    }
}
