/*
 * Groups optional CashlessBilling and CashlessInfo objects under their capitalized JSON keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ClientCash(
    @SerializedName("CashlessBilling") val cashlessBilling: CashlessBilling?,
    @SerializedName("CashlessInfo") val cashlessInfo: CashlessInfo?
)
