package com.app.peshkariki.Model

import fg.c_2
import app.list.Identifiable

/**
 * Both fields are nullable, so any text shown from a PaymentMethod must handle null name or text.
 */
data class PaymentMethod(
    @c_2("name")
    val name: String?,
    @c_2("text")
    val text: String?,
) : Identifiable
