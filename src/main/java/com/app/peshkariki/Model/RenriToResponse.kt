/*
 * Maps a Gson response in which the countOrder key becomes orderCount, while the other property
 * names match their keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Missing strings default to null, numbers to zero, and isPremium to false.
 */
data class RenriToResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("sum") val sum: Int = 0,
    @SerializedName("countOrder") val orderCount: Int = 0,
    @SerializedName("rating") val rating: Int = 0,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("is_premium") val isPremium: Boolean = false
)
