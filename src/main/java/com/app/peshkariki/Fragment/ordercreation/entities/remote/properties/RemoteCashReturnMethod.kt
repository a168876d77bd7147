package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import fg.c_2

/**
 * The isChecked property is tagged "isDefaultChecked", so search by the tag string, not the
 * property name.
 */
data class RemoteCashReturnMethod(
    @field:c_2("value") val value: Int,
    @field:c_2("text") val text: String,
    @field:c_2("isDefaultChecked") val isChecked: Boolean,
    @field:c_2("isVisible") val isVisible: Boolean
)
