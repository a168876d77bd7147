/*
 * Pairs an optional name and text read from JSON, and types the pair as Identifiable.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName
import app.list.Identifiable

data class PaymentMethod(
    @SerializedName("name")
    val name: String?,
    @SerializedName("text")
    val text: String?,
) : Identifiable
