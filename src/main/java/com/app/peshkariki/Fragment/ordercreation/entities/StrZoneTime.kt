package com.app.peshkariki.Fragment.ordercreation.entities

import fg.c_2
import java.io.Serializable

/**
 * Holds two strings per time slot, toForm for display and toApi for the request.
 */
data class StrZoneTime(
    @field:c_2("toForm") val toForm: String,
    @field:c_2("toApi") val toApi: String,
    val isChecked: Boolean = false
) : Serializable
