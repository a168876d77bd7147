/*
 * Gson model of the available-orders response: the orders, statistics, info, button and settings
 * blocks, plus the success flag, message and error code.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, so code starts at 0 and success starts at false.
 */
data class AvailableOrderResponse(
        @SerializedName("orders")
        var orders: List<OrderX>? = null,
        @SerializedName("orderStat")
        var orderStat: OrderStatistics? = null,
        @SerializedName("info")
        var info: OrderInfo? = null,
        @SerializedName("success")
        var success: Boolean = false,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("error_code")
        var code: Int? = 0,
        @SerializedName("button_info")
        var buttonInfo: ButtonInfo? = null,
        @SerializedName("settings")
        var settings: SettingsAvailableOrder? = null
)
