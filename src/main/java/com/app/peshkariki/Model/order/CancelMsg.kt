package com.app.peshkariki.Model.order

import fg.c_2

/**
 * Holds two texts, one under "cour" and one under "shop". Both are non-null, so each is expected
 * in every message.
 */
data class CancelMsg(
    @c_2("cour")
    val cour: Cour,
    @c_2("shop")
    val shop: Shop
)
