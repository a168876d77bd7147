/*
 * Immutable payment QR screen state, defaulting to empty strings and NOT_RECEIVE_QR.
 */
package payment.qr

import app.ui.ArgsMarker

data class PaymentQRCodeState(
    val qrImage: String = "",
    val hint: String = "",
    val informationForPayment: String = "",
    val qrStatus: PaymentQrStatus = PaymentQrStatus.NOT_RECEIVE_QR,
    val dotId: String = ""
) : ArgsMarker
