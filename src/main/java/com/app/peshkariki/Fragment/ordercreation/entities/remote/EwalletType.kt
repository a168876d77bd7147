package com.app.peshkariki.Fragment.ordercreation.entities.remote

import fg.c_2

/**
 * All three fields are required: none is nullable or has a default.
 */
data class EwalletType (
    @field:c_2("text")
    var text: String,
    @field:c_2("value")
    var value: Int,
    @field:c_2("isDefaultChecked")
    var isDefaultChecked: Boolean
)
