/*
 * Defines every screen state the settings view model emits, with Success carrying the loaded БИК
 * and checking account. Because the class is sealed, the fragment's when must handle each
 * subclass, so adding one requires a new branch there.
 */
package com.app.peshkariki.Fragment.settingsTalbeNex

import app.ui.ArgsMarker

sealed class ViewState : ArgsMarker {

    object Loading : ViewState()

    data class Success(
        val bik: String?,
        val checkingAccount: String?
    ) : ViewState()

    object Saving : ViewState()

    object Saved : ViewState()

    data class Error(
        val error: String
    ) : ViewState()

    object NoConnection : ViewState()

    object FatalError : ViewState()
}
