package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A web screen's argument: the address it opens (the "url" argument). Required.
 */
data class UrlArgs(val baseUrl: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UrlArgs {
            // Set before reading, as Safe Args does.
            bundle.classLoader = UrlArgs::class.java.classLoader
            // A missing or null url throws, so a web screen never opens without an address.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing or null")
            return UrlArgs(url)
        }
    }
}
