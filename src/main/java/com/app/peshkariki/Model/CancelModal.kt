package com.app.peshkariki.Model

import fg.c_2

/**
 * Both fields are nullable, so callers must handle a missing title or body.
 */
data class CancelModal(
    @c_2("title") val title: String?,
    @c_2("body") val body: String?
)
