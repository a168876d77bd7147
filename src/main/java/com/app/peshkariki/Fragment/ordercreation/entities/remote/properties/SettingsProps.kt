/*
 * Numeric limits for order creation, parsed by Gson from remote settings JSON.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: "minItemsSumCost" fills minTotalPrice,
 * "dotsLimit" fills dotLimit and "orderBuyoutLimit" fills buyoutLimit.
 */
data class SettingsProps(
    @field:SerializedName("dotsLimit") val dotLimit: Int,
    @field:SerializedName("minItemsSumCost") val minTotalPrice: Int,
    @field:SerializedName("maxItemsSumCost") val maxTotalPrice: Int,
    @field:SerializedName("maxItemCost") val maxItemCost: Int,
    @field:SerializedName("itemsLimitInDot") val itemsLimitInDot: Int,
    @field:SerializedName("orderBuyoutLimit") val buyoutLimit: Int
)
