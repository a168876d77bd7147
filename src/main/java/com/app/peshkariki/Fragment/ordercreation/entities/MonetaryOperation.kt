package com.app.peshkariki.Fragment.ordercreation.entities

import fg.c_2

/**
 * value uses the same integer codes that toLocalMonetaryOperation maps, 0 to 2.
 */
data class MonetaryOperation(
    @c_2("value") val value: Int,
    @c_2("text") val text: String,
    @c_2("commissionPst") val commissionPst: Double,
    @c_2("isDefaultChecked") val isDefaultChecked: Boolean
)
