/*
 * City list response; message, code and error_code may be absent, so they are nullable.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * As a plain class rather than a data class, equality compares references.
 */
class ResponseCities(
    @SerializedName("cities")
    val cities: List<ResponseCity>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("error_code")
    val errorCode: Int?
)
