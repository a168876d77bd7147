/*
 * Holds the server reply to a registration code confirmation, with the user's data read from the
 * JSON key data.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.DataUser
import com.google.gson.annotations.SerializedName

/**
 * The JSON key success is read into status, which defaults to false.
 */
data class ResponseConfirmRegisterCode
    (@SerializedName("data") var dataUser: DataUser? = null,
     @SerializedName("success") var status: Boolean = false,
     @SerializedName("message") var message: String? = null,
     @SerializedName("code") var code: Int? = 0,
     @SerializedName("error_code") var errorCode: Int? =0,
    )
