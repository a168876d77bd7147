/*
 * Holds a JSON object whose keys are the numeric strings 0 through 8 and 30, each read by Gson
 * into its own nullable string.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Any of these keys missing from the JSON leaves its property null, and keys outside this set are
 * ignored.
 */
data class StatusesX(
    @SerializedName("0")
    var x0: String? = null,
    @SerializedName("1")
    var x1: String? = null,
    @SerializedName("2")
    var x2: String? = null,
    @SerializedName("3")
    var x3: String? = null,
    @SerializedName("4")
    var x4: String? = null,
    @SerializedName("5")
    var x5: String? = null,
    @SerializedName("6")
    var x6: String? = null,
    @SerializedName("7")
    var x7: String? = null,
    @SerializedName("8")
    var x8: String? = null,
    @SerializedName("30")
    var x30: String? = null
)
