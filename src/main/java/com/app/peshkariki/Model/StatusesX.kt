package com.app.peshkariki.Model

import fg.c_2

/**
 * Each property is filled from the JSON key given in its annotation, "0" to "8" and "30". Keys
 * that are absent leave the property null.
 */
data class StatusesX(
    @c_2("0")
    var x0: String? = null,
    @c_2("1")
    var x1: String? = null,
    @c_2("2")
    var x2: String? = null,
    @c_2("3")
    var x3: String? = null,
    @c_2("4")
    var x4: String? = null,
    @c_2("5")
    var x5: String? = null,
    @c_2("6")
    var x6: String? = null,
    @c_2("7")
    var x7: String? = null,
    @c_2("8")
    var x8: String? = null,
    @c_2("30")
    var x30: String? = null
)
