/*
 * Gson model of an account balance, mapping the JSON key freezedcurrent onto frozen.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName as JsonKey

data class Balance(
    @JsonKey("current") val current: Int,
    @JsonKey("freezedcurrent") val frozen: Int,
)
