/*
 * Idle until fetchSettings first succeeds, then Success.
 */
package notificationsettings

import app.ui.ArgsMarker

sealed class SettingUiState : ArgsMarker {
    object Idle : SettingUiState()
    object Success : SettingUiState() // настройки уведомлений получены
}
