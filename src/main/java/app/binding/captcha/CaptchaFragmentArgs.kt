/*
 * Carries the captcha screen's single navigation argument, screenType, which defaults to 0.
 */
package app.binding.captcha

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Аргументы экрана капчи: передаётся тип экрана
 */
public data class CaptchaFragmentArgs(
    public val screenType: Int = 0
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CaptchaFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CaptchaFragmentArgs::class.java.classLoader
            val __screenType : Int
            // A missing "screenType" key yields 0, matching the constructor default.
            if (bundle.containsKey("screenType")) {
                __screenType = bundle.getInt("screenType")
            } else {
                __screenType = 0
            }
            return CaptchaFragmentArgs(__screenType)
        }
    }
}
