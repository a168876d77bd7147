/*
 * Time value with two strings read from the JSON keys toForm and toApi, plus an isChecked
 * selection flag.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StrZoneTime(
    @field:SerializedName("toForm") val toForm: String,
    @field:SerializedName("toApi") val toApi: String,
    val isChecked: Boolean = false
) : Serializable
