package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import serialization.JsonKey

/**
 * Maps the "current" and "freezedcurrent" JSON keys; the frozen amount is read separately from
 * current.
 */
data class Balance(
    @JsonKey("current") val current: Int,
    @JsonKey("freezedcurrent") val frozen: Int,
)
