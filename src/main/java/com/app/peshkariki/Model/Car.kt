package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no SerializedName key and defaults to false; isVisible is an Int, not a Boolean.
 */
data class Car(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("app_name") val appName: String,
    @SerializedName("is_visible") val isVisible: Int,
    @SerializedName("weight") val weight: Int,
    var isChecked: Boolean = false
)
