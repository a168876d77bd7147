/*
 * A payment outcome is either a redirect URL or a failure message, and no other kind exists.
 */
package app.state.balance

sealed class PaymentResult {
    class Redirect(val url: String) : PaymentResult()
    class Failure(val message: String) : PaymentResult()
}
