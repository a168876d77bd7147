/*
 * Holds the option lists and flags that the order-creation form is built from, as read from a
 * Gson-deserialized server response. Cars, time slots, weights, cities, services, payment methods
 * and saved bank cards are each read into a list, next to scalar switches such as conditionCreate
 * and isEdit.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod
import com.app.peshkariki.Fragment.ordercreation.entities.RemoteShipmentWeight
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.Model.Car

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names, such as "auto" to cars, "autoWeight" to
 * weights, "cities" to availableCities and "userBankCard" to cards. Renaming a property is
 * therefore safe, but changing a SerializedName string changes the wire format. Gson sets fields
 * by reflection, so promotionCode's default does not apply to a parsed object.
 */
data class OrderCreationFormMainProperties(
    @field:SerializedName("conditionCreate") val conditionCreate: Boolean,
    @field:SerializedName("auto") val cars: List<Car>,
    @field:SerializedName("ewalletTypes") val ewalletTypes: List<EwalletType>,
    @field:SerializedName("promocode") val promotionCode: String? = null,
    @field:SerializedName("isEdit") val isEdit: Boolean,
    @field:SerializedName("timeDots") val timeDots: List<DateTimeDot>,
    @field:SerializedName("autoWeight") val weights: List<RemoteShipmentWeight>,
    @field:SerializedName("cities") val availableCities: List<City>,
    @field:SerializedName("userCity") val userCity: Int,
    @field:SerializedName("settings") val settingsProps: SettingsProps,
    @field:SerializedName("services") val services: List<OrderService>,
    @field:SerializedName("deliveryPaymentMethods") val paymentMethods: List<PaymentMethod>,
    @field:SerializedName("userBankCard") val cards: List<BankCard>
)
