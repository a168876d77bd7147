/*
 * Holds an instruction's footer: earnings, bonus, a money text, and the user's phone and name.
 */
package com.app.peshkariki.Model.test

import com.google.gson.annotations.SerializedName

/**
 * The key "user_fio" is read into userName.
 */
data class Footer(
    @SerializedName("earning")
    val earning: String?,
    @SerializedName("giveMoneyMkb")
    val giveMoneyMkb: String? = null,
    @SerializedName("earningBonus")
    val earningBonus: String?,
    @SerializedName("user_phone")
    val userPhone: String,
    @SerializedName("user_fio")
    val userName: String,
)
