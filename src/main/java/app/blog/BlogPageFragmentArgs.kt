/*
 * Rebuilds the blog page's navigation argument from a Bundle, requiring a non-null string under
 * the key "blogPath".
 */
package app.blog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlogPageFragmentArgs(
    val blogPath: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlogPageFragmentArgs {
            // The class loader is set before any value is read, so the bundle's values are
            // resolved with this class's loader.
            bundle.classLoader = BlogPageFragmentArgs::class.java.classLoader
            val __blogPath : String?
            if (bundle.containsKey("blogPath")) {
                __blogPath = bundle.getString("blogPath")
                if (__blogPath == null) {
                    throw IllegalArgumentException("Argument \"blogPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blogPath\" is missing and does not have an android:defaultValue")
            }
            return BlogPageFragmentArgs(__blogPath)
        }
    }
}
