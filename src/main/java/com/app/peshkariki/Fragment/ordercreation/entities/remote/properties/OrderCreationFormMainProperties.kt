package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod
import com.app.peshkariki.Fragment.ordercreation.entities.RemoteShipmentWeight
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.Model.Car

import fg.c_2

/**
 * Order form settings. Only promotionCode has a default (null), so every other value must be
 * supplied when constructing. Several quoted keys differ from their property names ("auto" for
 * cars, "autoWeight" for weights, "userBankCard" for cards), so renaming a property leaves its key
 * unchanged.
 */
data class OrderCreationFormMainProperties(
    @field:c_2("conditionCreate") val conditionCreate: Boolean,
    @field:c_2("auto") val cars: List<Car>,
    @field:c_2("ewalletTypes") val ewalletTypes: List<EwalletType>,
    @field:c_2("promocode") val promotionCode: String? = null,
    @field:c_2("isEdit") val isEdit: Boolean,
    @field:c_2("timeDots") val timeDots: List<DateTimeDot>,
    @field:c_2("autoWeight") val weights: List<RemoteShipmentWeight>,
    @field:c_2("cities") val availableCities: List<City>,
    @field:c_2("userCity") val userCity: Int,
    @field:c_2("settings") val settingsProps: SettingsProps,
    @field:c_2("services") val services: List<OrderService>,
    @field:c_2("deliveryPaymentMethods") val paymentMethods: List<PaymentMethod>,
    @field:c_2("userBankCard") val cards: List<BankCard>
)
