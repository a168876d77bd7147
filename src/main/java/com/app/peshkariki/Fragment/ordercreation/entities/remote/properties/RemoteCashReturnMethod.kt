/*
 * One cash-return option parsed by Gson, made of an Int value, its label text and two flags.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName

/**
 * The "isDefaultChecked" key fills isChecked, so this property holds the server's default state
 * rather than the user's current choice.
 */
data class RemoteCashReturnMethod(
    @field:SerializedName("value") val value: Int,
    @field:SerializedName("text") val text: String,
    @field:SerializedName("isDefaultChecked") val isChecked: Boolean,
    @field:SerializedName("isVisible") val isVisible: Boolean
)
