package com.app.peshkariki.Model

import fg.c_2

/**
 * Either section may be null independently; check each before reading.
 */
data class ClientCash(
    @c_2("CashlessBilling") val cashlessBilling: CashlessBilling?,
    @c_2("CashlessInfo") val cashlessInfo: CashlessInfo?
)
