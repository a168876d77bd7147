package viewstate

/**
 * What the recipient's order search shows: the field errors, the send button, the wait, the
 * order found (its number and the recipient's phone) or why none was.
 */
sealed class MapViewState {
    data object PhoneInvalid : MapViewState()
    data object CodeInvalid : MapViewState()
    /**
     * The send button's state is a flag, so one state type both enables and disables it.
     */
    data class UpdateEnabled(val enabled: Boolean) : MapViewState()
    data class Loading(val isLoading: Boolean) : MapViewState()
    data class OrderFound(val oid: String, val phone: String) : MapViewState()
    data class Error(val message: String) : MapViewState()
    data class NoConnection(val message: String) : MapViewState()
}
