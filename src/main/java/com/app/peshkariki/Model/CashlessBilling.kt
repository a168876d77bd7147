/*
 * Carries four nullable strings that Gson maps from their cashless_billing_ JSON keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key absent from the JSON leaves that field null.
 */
data class CashlessBilling(
    @SerializedName("cashless_billing_bik") val cashlessBillingBik: String? = null,
    @SerializedName("cashless_billing_checking_acc") val cashlessBillingCheckingAcc: String? = null,
    @SerializedName("cashless_billing_correspondent_acc") val cashlessBillingCorrespondentAcc: String? = null,
    @SerializedName("cashless_billing_legal_address") val cashlessBillingLegalAddress: String? = null
)
