/*
 * Holds a decoded reply whose "props" object becomes OrderCreationFormProperties, with the status
 * fields beside it.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.remote.properties.OrderCreationFormProperties
import com.google.gson.annotations.SerializedName

/**
 * formProps is non-nullable and has no default, so Kotlin code building this directly must supply
 * it.
 */
data class ResponseGetProps(
    @SerializedName("props")
    var formProps: OrderCreationFormProperties,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
