package com.app.peshkariki.Model

import fg.c_2

/**
 * Every field defaults to null, so CashlessBilling() builds an empty instance and any subset of
 * fields may be absent.
 */
data class CashlessBilling(
    @c_2("cashless_billing_bik") val cashlessBillingBik: String? = null,
    @c_2("cashless_billing_checking_acc") val cashlessBillingCheckingAcc: String? = null,
    @c_2("cashless_billing_correspondent_acc") val cashlessBillingCorrespondentAcc: String? = null,
    @c_2("cashless_billing_legal_address") val cashlessBillingLegalAddress: String? = null
)
