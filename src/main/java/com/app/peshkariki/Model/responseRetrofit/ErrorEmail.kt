package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

/**
 * Both fields are var, so key and message can be reassigned after construction.
 */
data class ErrorEmail(
    @c_2("key")
    var key: String,
    @c_2("message")
    var message: String
)
