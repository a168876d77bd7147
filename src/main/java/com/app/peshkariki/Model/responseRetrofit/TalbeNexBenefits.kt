/*
 * Gson model for one benefit entry, all three fields nullable with null defaults.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * The JSON key body fills description.
 */
data class TalbeNexBenefits(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val description: String? = null,
    @SerializedName("emoji")
    val emoji: String? = null,
){
}
