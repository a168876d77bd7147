package app.order.callbacks

/**
 * Callback for a tap on a phone number in a list, passing the number.
 */
interface PhoneCallListener {
    /**
     * Called once per tap, with the row's phone number.
     */
    fun call(phone: String)
}
