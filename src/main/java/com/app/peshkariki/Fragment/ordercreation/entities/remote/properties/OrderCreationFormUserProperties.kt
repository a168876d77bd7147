/*
 * Describes the signed-in customer's profile as the order-creation screen receives it, parsed by
 * Gson. It carries contact details, city, discount, favourite couriers, saved cards, account
 * balances and permission flags.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Model.BankCard

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "fio", "isLastOrderCanceled", "isCanCreateOrder" and "isShopInworkEdit" map to
 * differently spelled properties, so the SerializedName strings must stay as they are. The balance
 * and bonus fields share the Balance type.
 */
data class OrderCreationFormUserProperties(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("fio") val name: String,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("phone") val phone: String,
    @field:SerializedName("urlAvatar") val avatarUrl: String,
    @field:SerializedName("cityId") val cityId: Int,
    @field:SerializedName("isLegalEntity") val isLegalEntity: Boolean,
    @field:SerializedName("discount") val discount: Int,
    @field:SerializedName("favoriteCouriers") val favouriteCouriers: List<FavouriteCourier>,
    @field:SerializedName("isLastOrderCanceled") val isLastOrderCancelled: Boolean,
    @field:SerializedName("cards") val cards: List<BankCard>,
    @field:SerializedName("isCanCreateOrder") val canCreateOrder: Boolean,
    @field:SerializedName("isShopInworkEdit") val isShopInWorkEdit: Boolean,
    @field:SerializedName("balance") val balance: Balance,
    @field:SerializedName("bonus") val bonus: Balance
)
