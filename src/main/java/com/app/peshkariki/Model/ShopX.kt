package com.app.peshkariki.Model

import fg.c_2

/**
 * All fields are optional; id is a var, so it can be reassigned after parsing, unlike fio and
 * avatar.
 */
data class ShopX(
    @c_2("id")
    var id: String? = null,
    @c_2("fio")
    val fio: String? = null,
    @c_2("avatar")
    val avatar: String? = null
)
