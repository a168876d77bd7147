/*
 * Holds one entry of an instruction's body list, with each JSON key mapped to an optional text
 * field.
 */
package com.app.peshkariki.Model.test

import com.google.gson.annotations.SerializedName

/**
 * Only shopInnerId has no default, so any direct construction must supply it, even as null. Two
 * fields take names other than their keys: takeMoneyForDelivery becomes takeForDelivery and
 * shop_inner_id becomes shopInnerId.
 */
data class Body(
    @SerializedName("call")
    val call: String? = null,
    @SerializedName("changeStatus")
    val changeStatus: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("createCheck")
    val createCheck: String? = null,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("nonContact")
    val nonContact: String? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("giveMoneyMkb")
    val giveMoneyMkb: String? = null,
    @SerializedName("takeCodeAutoComplete")
    val takeCodeAutoComplete: String? = null,
    @SerializedName("takeMoneyForDelivery")
    val takeForDelivery: String? = null,
    @SerializedName("sendIncome")
    val sendIncome: String? = null,
    @SerializedName("sendIncomeComment")
    val sendIncomeComment: String? = null,
    @SerializedName("withBuyout")
    val withBuyout: String? = null,
    @SerializedName("shop_inner_id")
    val shopInnerId: String?
)
