/*
 * Describes a metro station as Gson reads it, mapping the short_name key to shortName.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class DutyMetro(
    @SerializedName("id")
    val id: String,
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("line")
    val line: String,
    @SerializedName("color")
    val color: String
)
