package com.app.peshkariki.Model

import fg.c_2

/**
 * The property name ratings differs from the JSON key "logs" it is mapped from.
 */
data class Rating2(
    @c_2("logs")
    var ratings: List<Rating>
)
