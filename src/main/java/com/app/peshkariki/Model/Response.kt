package com.app.peshkariki.Model

import app.util.WeightLimit

/**
 * No field carries a SerializedName key, and every field has a default value.
 */
data class Response(
    var status: Boolean = false,
    var actionMessage: String = "",
    var code: Int = 0,
    var errorCode: WeightLimit = WeightLimit.NONE,
    var error: String = "",
    var data: Map<Any, Any>? = null
)
