/*
 * Maps city_code to cityId and city_name to cityName; equality is by reference.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

class ResponseCity(
    @SerializedName("city_code")
    val cityId: Int,
    @SerializedName("city_name")
    val cityName: String
)
