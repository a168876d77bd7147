package com.app.peshkariki.Model

import fg.c_2

/**
 * shops is nullable with no default, so a response without the key yields null rather than an
 * empty list.
 */
data class Shops(
    @c_2("shops")
    var shops: List<Shop>?
)
