/*
 * Metro station color, short name and distance, read by Gson as nullable strings that default to
 * null.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Metro(@SerializedName("color") val color: String? = null,
                 @SerializedName("short_name") val shortName: String? = null,
                 @SerializedName("distance") val distance: String? = null)
