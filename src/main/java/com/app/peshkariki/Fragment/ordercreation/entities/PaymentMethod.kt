package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep
import fg.c_2
import java.io.Serializable

/**
 * Only isChecked has no serialized name, so it stays false from parsed data and carries local
 * selection state.
 */
@Keep
data class PaymentMethod(
    @field:c_2("name")
    val name: String,
    @field:c_2("value")
    val value: Int,
    @field:c_2("isActive")
    val isActive: Boolean,
    @field:c_2("prompt")
    val prompt: String?,
    val isChecked: Boolean = false
) : Serializable
