/*
 * Gson-mapped coordinate record whose lat and lng stay strings; text defaults to empty when
 * omitted in a Kotlin constructor call.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class NewCoordinate(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String,
    @SerializedName("text")
    val text: String = ""
)
