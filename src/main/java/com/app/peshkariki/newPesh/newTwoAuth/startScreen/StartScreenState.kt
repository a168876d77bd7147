package com.app.peshkariki.newPesh.newTwoAuth.startScreen

/**
 * ShowUrl and ShowMessage are plain classes, so two instances with equal text never compare equal.
 */
sealed class StartScreenState {
    class ShowUrl(val url: String) : StartScreenState()
    class ShowMessage(val message: String) : StartScreenState()
    class OpenCreateOrder(val url: String) : StartScreenState()

    data object Login : StartScreenState()
    data object ChangeUrl : StartScreenState()
    data object LoginError : StartScreenState()
    data object PasswordError : StartScreenState()
    /** The user's type and how the code just sent goes (typeNotice of the server's answer). */
    data class NeedConfirmAccount(val type: String, val typeNotice: String?) : StartScreenState()
}
