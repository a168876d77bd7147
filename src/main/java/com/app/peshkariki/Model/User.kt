/*
 * Holds a user's account profile as read from JSON by Gson, with each property bound to its JSON
 * key through @SerializedName so the Kotlin names can differ from the keys. Most on/off flags
 * arrive as Int while needEditCheckOnline, crm_visible and is_crm arrive as Boolean, and
 * money-like values such as balance and bonus_acc arrive as String. Nested self-employment,
 * premium and fns data are parsed into their own classes.
 */
package com.app.peshkariki.Model

import com.app.peshkariki.newPesh.main.talbeNex.SelfEmployed
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property. Because
 * all of them are var, changing one after an instance has been placed in a hash-based set or used
 * as a map key changes its hashCode.
 */
data class User(

    @SerializedName("id") var id: Int,
    @SerializedName("type") var type: String,
    @SerializedName("email") var email: String?,
    @SerializedName("fio") var fio: String,
    @SerializedName("phone") var phone: String,
    @SerializedName("rating") var rating: String,
    @SerializedName("approval") var approval: Int,
    @SerializedName("bonus_acc") var bonus_acc: String,
    @SerializedName("bonus_freezed") var bonus_freezed: String,
    @SerializedName("balance") var balance: String,
    @SerializedName("city") var city: String,
    @SerializedName("recurrent_pay_status") var recurrentPayStatus: Int,
    @SerializedName("site") var site: String,
    @SerializedName("is_on_duty") var isOnDuty: Int,
    @SerializedName("has_active_duties") var hasActiveDuties: Int,
    @SerializedName("is_duty_enabled") var isDutyEnabled: Int,
    @SerializedName("duty_soon") var dutySoon: Int,
    @SerializedName("duty_can_be_enabled") var dutyCanBeEnabled: Int,
    @SerializedName("self_employed_data") var selfEmployedData: SelfEmployed?,
    @SerializedName("waiting_orders") var waitingOrders: List<Int>,
    @SerializedName("auto_work") var autoWork: Int,
    @SerializedName("auto_work_enabled") var autoWorkEnabled: Int,
    @SerializedName("needEditCheckOnline") var isNeedEditCheckOnline: Boolean,
    @SerializedName("legal_entity_type") var legal_entity_type: Int,
    @SerializedName("premium") var premium: String,
    @SerializedName("avatar") var avatar: String,
    @SerializedName("city_string") var city_string: String,
    @SerializedName("verified") var verified: Int,
    @SerializedName("premium_info") var premiumInfo: PremiumInfoX,
    @SerializedName("revenue") var revenue: Int,
    @SerializedName("auto_rec_pay") var auto_rec_pay: Int,
    @SerializedName("has_testing") var has_testing: Int,
    @SerializedName("is_our_courier") var isOurCourier: Int,
    @SerializedName("is_our_shuttle") var isOurShuttle: Int,
    @SerializedName("fns") var fns: FnsInfo,
    @SerializedName("new_message") var messageFns: Int,
    @SerializedName("crm_visible") var crmVisible: Boolean,
    @SerializedName("is_crm") var isCrm: Boolean
)
