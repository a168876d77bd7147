/*
 * Holds an order's data as it is assembled, from payment and wallet choices to services, bank card
 * and the list of dots. All fields are vals, so updating one needs copy().
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote

import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.remote.properties.FavouriteCourier

/**
 * Every parameter has a default, so BuildingOrder() is valid: ids and optional details start null,
 * type, courierAddition and deliveryMethodId start at 0, and dots starts empty.
 */
data class BuildingOrder(

    val orderId:Int? = null,

    val paymentMethodId:Int? = null,
    val monetaryOperation: LocalMonetaryOperation = LocalMonetaryOperation.NONE,
    val userId:Long? = null,
    val favoriteCouriers: List<FavouriteCourier>? = null,
    val isFavouriteCouriersEnabled: Boolean = false,
    val isRegistered: Boolean = false,

    val type: Int = 0,

    val eWalletType: EwalletType? = null,
    val eWallet: String? = null,
    val shopName: String? = null,
    val shopInnerId: String? = null,

    val promotionCode: String? = null,
    val courierAddition: Int = 0,
    val services: List<OrderService>? = null,

    val templateId: Int? = null,
    // BankCard fields
    val bankCardId: Int? = null,
    val bankCardType: String? = null,

    val deliveryMethodId: Int = 0,
    val dots: List<BuildingOrderDot> = listOf()
)
