/*
 * A monetary operation option read by Gson. toLocalMonetaryOperation turns its value into the enum
 * and accepts only 0, 1 or 2.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import com.google.gson.annotations.SerializedName

data class MonetaryOperation(
    @SerializedName("value") val value: Int,
    @SerializedName("text") val text: String,
    @SerializedName("commissionPst") val commissionPst: Double,
    @SerializedName("isDefaultChecked") val isDefaultChecked: Boolean
)
