/*
 * Reply for printing a check: order line items, services, payment methods and a high-demand flag,
 * plus the shared status fields, all mapped from JSON by Gson.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem
import com.app.peshkariki.Fragment.ordercreation.entities.remote.ServicesCheckPrint
import com.google.gson.annotations.SerializedName

/**
 * The three lists and highDemand have no defaults, so the JSON must supply them. The payment key
 * is spelled payMetods and must stay that way to match the server.
 */
data class ResponseCheckPrint(
    @SerializedName("checkPrint") var checkPrint: List<OrderDetailsItem>,
    @SerializedName("services") var services: List<ServicesCheckPrint>,
    @SerializedName("payMetods") var payMetods: List<PaymentMethod>,
    @SerializedName("high_demand") var highDemand: Boolean,
    @SerializedName("success") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int? = 0,
    @SerializedName("error_code") var errorCode: Int? = 0
)
