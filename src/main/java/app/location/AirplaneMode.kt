/*
 * Reads the global airplane-mode setting, where 0 or an unset value counts as off.
 */
package app.location

import android.content.Context
import android.provider.Settings

object AirplaneMode {
    @JvmStatic
    fun isAirplaneModeOn(appContext: Context) : Boolean {
        return Settings.Global.getInt(
            appContext.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0
    }
}
