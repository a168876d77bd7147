/*
 * Maps one JSON record to Kotlin properties through Gson, each bound to its key by
 * @SerializedName, with the nested "photo" object parsed into Photo.
 */
package com.app.peshkariki.Model.CheckOnline

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null; names may differ from
 * keys, e.g. name reads "fullname", citizenship "country_nationality".
 */
data class CheckOnline(
    @SerializedName("series")
    var series: String? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("id_number")
    var foreign_passport_number: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("fullname")
    var name: String? = null,
    @SerializedName("birth_date")
    var birth_date: String? = null,
    @SerializedName("user_comment")
    var user_comment: String? = null,
    @SerializedName("admin_public_comment")
    val admin_public_comment: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("country_nationality")
    val citizenship: String? = null,
    @SerializedName("step_1")
    val step_1: Int? = null,
    @SerializedName("step_2")
    val step_2: Int? = null,
    @SerializedName("step_3")
    val step_3: Int? = null,
    @SerializedName("status_string")
    val status_string: String? = null,
    @SerializedName("photo")
    val photo: Photo? = null
)
