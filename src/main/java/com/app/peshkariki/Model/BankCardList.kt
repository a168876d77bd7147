/*
 * Gson wrapper for the JSON cards array of BankCard objects; nullable.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

import java.util.List

data class BankCardList(
        @SerializedName("cards")
        val cards: List<BankCard>?
)
