/*
 * Describes one payment option mapped from JSON, plus an isChecked selection flag.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PaymentMethod(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("value")
    val value: Int,
    @field:SerializedName("isActive")
    val isActive: Boolean,
    @field:SerializedName("prompt")
    val prompt: String?,
    val isChecked: Boolean = false
) : Serializable
