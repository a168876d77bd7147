package state

/**
 * What the registration form shows, as RegistrationViewModel posts it: the submit button, the
 * field to shake, the wait, the city list, the captcha and where registration ended.
 */
sealed class ApiResult {
    /** The form is incomplete: the submit button is greyed out. */
    data object ApiResultFactory : ApiResult()
    /** The form is complete: the submit button is lit. */
    data object ErrorMessage : ApiResult()
    /** The screen opened: the phone field gets its mask. */
    data object TicketFound : ApiResult()
    /** The cities are loaded: the city list is asked for. */
    data object RatingSent : ApiResult()
    /** The city list is shown. */
    data object BlacklistRemoved : ApiResult()
    /** A city was chosen. */
    data object OrderLoaded : ApiResult()
    /** A field to fill: the phone, the city, the e-mail, the password, the name. */
    data object OrderNoConnection : ApiResult()
    /**
     * States without data are single objects and can be matched with == or is.
     */
    data object OrderFatalError : ApiResult()
    data object Loading : ApiResult()
    data object NoConnection : ApiResult()
    data object Idle : ApiResult()
    /** A request is running (true) or done (false). */
    data class CourierFined(private val loading: Boolean) : ApiResult() {
        /**
         * The flag is private, so this is the only way to read it.
         */
        fun isLoading(): Boolean = loading
    }
    /** Registration was sent: the submit button is off until it ends. */
    data object OrderError : ApiResult()
    data object RatingError : ApiResult()
    /** The captcha must be passed first. */
    data object FatalError : ApiResult()
    /** Registered: the code confirmation follows. */
    data object BlacklistAdded : ApiResult()
    /** The phone is registered already: offer password recovery for this login. */
    data class FavoriteAdded(val message: String, val login: String) : ApiResult()
    /** Registration failed; the text is in RegistrationViewModel.errorMessage. */
    data object OrderCancelled : ApiResult()
    data object CourierOnMap : ApiResult()
}
