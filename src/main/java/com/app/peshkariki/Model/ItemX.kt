/*
 * Item line read by Gson with price, quantity and weight; returnQuant is its only mutable field.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Price and weight are nullable, so readers must handle null values.
 */
data class ItemX(
    @SerializedName("id") val id:Int,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Int? = 0,
    @SerializedName("quant") val quant: Int,
    @SerializedName("return_quant") var returnQuant: Int = 0,
    @SerializedName("weight") val weight: String?
)
