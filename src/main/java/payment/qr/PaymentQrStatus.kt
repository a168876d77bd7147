/*
 * Payment QR statuses keyed by integer code; fromCode maps any unknown code, such as 2, to
 * NOT_RECEIVE_QR.
 */
package payment.qr

enum class PaymentQrStatus(
    val code: Int
) {
    NOT_RECEIVE_QR(-1),
    PAYMENT_IN_PROGRESS(0),
    SUCCESS_PAYMENT(1),
    ERROR_PAYMENT(3);


    companion object {
        fun fromCode(code: Int): PaymentQrStatus = when (code) {
            0 -> PAYMENT_IN_PROGRESS
            1 -> SUCCESS_PAYMENT
            3 -> ERROR_PAYMENT
            else -> NOT_RECEIVE_QR
        }
    }
}
