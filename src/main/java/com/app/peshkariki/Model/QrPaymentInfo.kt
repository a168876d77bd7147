/*
 * QR payment state read through Gson; the payed key maps to isPayed, and qrCreatedDate stays a raw
 * string.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * With no arguments, every field takes its default: false, an empty string, false.
 */
data class QrPaymentInfo(
    @SerializedName("qrWasGenerated")
    val qrWasGenerated: Boolean = false,
    @SerializedName("qrCreatedDate")
    val qrCreatedDate: String = "",
    @SerializedName("payed")
    val isPayed: Boolean = false
)
