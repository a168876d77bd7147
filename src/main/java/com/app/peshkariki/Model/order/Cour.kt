package com.app.peshkariki.Model.order

import fg.c_2

/**
 * Title and body are non-null Strings. Shop has the same shape but is a separate type.
 */
data class Cour(
    @c_2("body")
    val body: String,
    @c_2("title")
    val title: String
)
