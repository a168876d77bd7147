package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem
import com.app.peshkariki.Fragment.ordercreation.entities.remote.ServicesCheckPrint
import fg.c_2

/**
 * The first four fields have no defaults and are non-null, so all must be supplied. The shared
 * status, message, code and errorCode fields default to false, null and 0.
 */
data class ResponseCheckPrint(
    @c_2("checkPrint") var checkPrint: List<OrderDetailsItem>,
    @c_2("services") var services: List<ServicesCheckPrint>,
    @c_2("payMetods") var payMetods: List<PaymentMethod>,
    @c_2("high_demand") var highDemand: Boolean,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int? = 0,
    @c_2("error_code") var errorCode: Int? = 0
)
