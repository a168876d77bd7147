/*
 * Holds one Cour and one Shop message, each read by Gson.
 */
package com.app.peshkariki.Model.order

import com.google.gson.annotations.SerializedName

data class CancelMsg(
    @SerializedName("cour")
    val cour: Cour,
    @SerializedName("shop")
    val shop: Shop
)
