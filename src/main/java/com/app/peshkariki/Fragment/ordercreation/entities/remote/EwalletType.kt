/*
 * Holds one e-wallet option read through Gson: its label, its numeric value and whether it starts
 * checked.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote

import com.google.gson.annotations.SerializedName

data class EwalletType (
    @field:SerializedName("text")
    var text: String,
    @field:SerializedName("value")
    var value: Int,
    @field:SerializedName("isDefaultChecked")
    var isDefaultChecked: Boolean
)
