/*
 * Carries the optional details block nested in TakeOrderResponse.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key needBindRecurrentCard fills showAddCardDialog, and title fills addCardDialogTitle.
 */
data class TakeOrderDetails(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("needBindRecurrentCard")
    val showAddCardDialog: Boolean? = null,
    @SerializedName("title")
    val addCardDialogTitle: String? = null
)
