/*
 * Holds the allow_display_details flag that Gson reads from JSON; it defaults to false.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class SettingsAvailableOrder(
    @SerializedName("allow_display_details")
    val allowDisplayDetails: Boolean? = false
)
