package com.app.peshkariki.Model

import fg.c_2

/**
 * The Kotlin names differ from the JSON keys, so showAddCardDialog is read from
 * "needBindRecurrentCard".
 */
data class TakeOrderDetails(
    @c_2("text")
    val text: String? = null,
    @c_2("request_id")
    val requestId: String? = null,
    @c_2("needBindRecurrentCard")
    val showAddCardDialog: Boolean? = null,
    @c_2("title")
    val AddCardDialogTitle: String? = null
)
