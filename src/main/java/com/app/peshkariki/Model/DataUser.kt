/*
 * Pairs a token string with a User; both are required and mutable.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class DataUser(
    @SerializedName("token")
    var token: String,
    @SerializedName("user")
    var user: User
)
