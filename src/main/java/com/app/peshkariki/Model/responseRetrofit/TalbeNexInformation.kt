/*
 * Maps JSON with a title, body text, a titled benefit list and a nested main button onto one
 * value.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "body" fills description.
 */
data class TalbeNexInformation(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("body")
    val description: String? = null,

    @SerializedName("listBenefitsTitle")
    val listBenefitsTitle: String? = null,

    @SerializedName("listBenefits")
    val listBenefits: List<TalbeNexBenefits> = emptyList(),

    @SerializedName("mainButton")
    val mainButton: TalbeNexButtonInformation
)
