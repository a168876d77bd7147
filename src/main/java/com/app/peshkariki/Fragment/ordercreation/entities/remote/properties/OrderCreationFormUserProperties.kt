package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Model.BankCard

import fg.c_2

/**
 * User data for the order form. Only email is nullable, and it defaults to null. The balance and
 * bonus properties share the Balance type. Keys such as "fio" and "isCanCreateOrder" differ from
 * their property names, so renaming a property keeps its key.
 */
data class OrderCreationFormUserProperties(
    @field:c_2("id") val id: Long,
    @field:c_2("fio") val name: String,
    @field:c_2("email") val email: String? = null,
    @field:c_2("phone") val phone: String,
    @field:c_2("urlAvatar") val avatarUrl: String,
    @field:c_2("cityId") val cityId: Int,
    @field:c_2("isLegalEntity") val isLegalEntity: Boolean,
    @field:c_2("discount") val discount: Int,
    @field:c_2("favoriteCouriers") val favouriteCouriers: List<FavouriteCourier>,
    @field:c_2("isLastOrderCanceled") val isLastOrderCancelled: Boolean,
    @field:c_2("cards") val cards: List<BankCard>,
    @field:c_2("isCanCreateOrder") val canCreateOrder: Boolean,
    @field:c_2("isShopInworkEdit") val isShopInWorkEdit: Boolean,
    @field:c_2("balance") val balance: Balance,
    @field:c_2("bonus") val bonus: Balance
)
