/*
 * Holds one service entry parsed by Gson: id, name, description and a hide_from_couriers value.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Services (
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("description") val description : String,
    @SerializedName("hide_from_couriers") val hideFromCouriers : Int
)
