/*
 * Models the reply Gson reads into this class, with TakeOrderDetails nested under details.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName
import app.util.WeightLimit

/**
 * Every parameter has a default, so missing keys keep them: success reads false, message empty,
 * and error_code WeightLimit.NONE.
 */
data class TakeOrderResponse(
    @SerializedName("success")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("error_code")
    val errorCode: WeightLimit = WeightLimit.NONE,
    @SerializedName("amount")
    val amount: Int? = 0,
    @SerializedName("details")
    val details: TakeOrderDetails? = null
)
