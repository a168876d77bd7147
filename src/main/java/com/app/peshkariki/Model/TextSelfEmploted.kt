package com.app.peshkariki.Model

import fg.c_2

/**
 * The only property is read from the JSON key of the same name and stays null when that key is
 * absent.
 */
data class TextSelfEmploted(
    @c_2("textSelfEmploted")
    val textSelfEmploted: String? = null
)
