package com.app.peshkariki.Model

import fg.c_2

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class QrPaymentInfo(
    @c_2("qrWasGenerated")
    val qrWasGenerated: Boolean = false,
    @c_2("qrCreatedDate")
    val qrCreatedDate: String = "",
    @c_2("payed")
    val isPayed: Boolean = false
)
