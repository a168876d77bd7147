package com.app.peshkariki.Model

import fg.c_2

/**
 * Both counters are strings, not numbers; the JSON key spells blacklistCounter with a lowercase l.
 */
data class StatsLists(
    @c_2("blacklistCounter")
    val blackListCounter: String,

    @c_2("favoriteCounter")
    val favoriteCounter: String

)
