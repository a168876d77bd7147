/*
 * The blackListCounter property maps the blacklistCounter JSON key; both counters are kept as
 * strings.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class StatsLists(
    @SerializedName("blacklistCounter")
    val blackListCounter: String,

    @SerializedName("favoriteCounter")
    val favoriteCounter: String

)
