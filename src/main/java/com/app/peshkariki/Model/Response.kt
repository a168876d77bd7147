package com.app.peshkariki.Model

import app.util.WeightLimit

/**
 * No field carries a c_2 key, and every field has a default value.
 */
data class Response(
    var status: Boolean = false,
    var actionMessage: String = "",
    var code: Int = 0,
    var errorCode: WeightLimit = WeightLimit.NONE,
    var error: String = "",
    var data: Map<Any, Any>? = null
)
