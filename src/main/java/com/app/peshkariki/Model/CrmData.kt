/*
 * Record linking a shop, a courier and the last finished order, read from JSON by Gson.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id is required and mutable; date is parsed into java.util.Date using Gson's date format.
 */
data class CrmData(
    @SerializedName("id")
    var id: String,
    @SerializedName("shop_id")
    val shopId: String? = null,
    @SerializedName("courier_id")
    val courierId: String? = null,
    @SerializedName("last_finished_order")
    val lastFinishedOrder: String? = null,
    @SerializedName("date")
    val date: Date? = null
)
