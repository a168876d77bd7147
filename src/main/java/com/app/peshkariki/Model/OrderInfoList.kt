/*
 * Maps one order's summary from JSON by the serialized names shown, carrying status, payment,
 * delivery and vehicle type as integer codes.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Shop name, inner id, promo code, wallet type and bank card id are nullable; every other field is
 * declared non-null.
 */
data class OrderInfoList(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("typePay")
    val typePay: Int,
    @SerializedName("typeDelivery")
    val typeDelivery: Int,
    @SerializedName("isBuyout")
    val isBuyout: Boolean,
    @SerializedName("typeAuto")
    val typeAuto: Int,
    @SerializedName("ewallet")
    val ewallet: String,
    @SerializedName("shopName")
    val shopName: String?,
    @SerializedName("shopInnerId")
    val shopInnerId: String?,
    @SerializedName("promoCode")
    val promoCode: String?,
    @SerializedName("courierAddition")
    val courierAddition: Int,
    @SerializedName("ewalletType")
    val ewalletType: String?,
    @SerializedName("bankCardId")
    val bankCardId: Int?
)
