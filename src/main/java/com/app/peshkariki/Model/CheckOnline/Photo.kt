/*
 * Gson binds the photo object's numeric keys "1" through "6" to named string properties.
 */
package com.app.peshkariki.Model.CheckOnline

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a missing key stays null.
 */
data class Photo(
    @SerializedName("1")
    var avatar: String? = null,
    @SerializedName("2")
    var passwordOne: String? = null,
    @SerializedName("3")
    var passwordTwo: String? = null,
    @SerializedName("4")
    var selfie: String? = null,
    @SerializedName("5")
    val otherOne: String? = null,
    @SerializedName("6")
    val otherTwo: String? = null
)
