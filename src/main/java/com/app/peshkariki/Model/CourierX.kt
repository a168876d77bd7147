/*
 * Holds courier details that Gson reads from JSON, with each property bound to its key by
 * @SerializedName.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Every property except coordinates has a default, so Kotlin callers must pass coordinates;
 * whatsappLink reads the whatsAppMessage key.
 */
data class CourierX(
    @SerializedName("fio")
    val fio:String? = null,
    @SerializedName("phone")
    var phone:String? = null,
    @SerializedName("whatsAppMessage")
    val whatsappLink: String? = null,
    @SerializedName("rating")
    val rating:String? = null,
    @SerializedName("avatar")
    val avatar:String? = null,
    @SerializedName("big_avatar")
    val bigAvatar:String? = null,
    @SerializedName("coordinates")
    var coordinates:Coordinates?,
    @SerializedName("isFirstDelivery")
    var isFirstDelivery:Boolean = false,
    @SerializedName("courierArrivalTime")
    val courierArrivalTime: String? = null,
)
