/*
 * Holds the user's order filter and notification settings, which Gson maps to and from the
 * snake_case JSON keys given in each SerializedName. Vehicle, push and visibility options are
 * stored as Int values rather than Boolean, and minPriceString is marked Transient, so Gson leaves
 * it out of the JSON.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use that
 * constructor and keep these defaults for keys missing from the JSON.
 */
data class FilterSettings(@SerializedName("min_price") var minPrice: Int = 0,
                          @Transient var minPriceString: String = "0 ",
                          @SerializedName("sort_type_order") var timeLocal: Int = 0,
                          @SerializedName("has_pesh") var foot: Int = 1,
                          @SerializedName("has_auto") var car: Int = 0,
                          @SerializedName("has_auto_middle") var middleCar: Int = 0,
                          @SerializedName("has_auto_big") var bigCar: Int = 0,
                          @SerializedName("app_push") var push: Int =1,
                          @SerializedName("app_push_sound") var pushSound: Int =1,
                          @SerializedName("app_push_vibro") var pushVibro: Int = 1,
                          @SerializedName("order_hide_comission") var comission: Int = 1,
                          @SerializedName("max_weight") var maxWeight: Int = 0,
                          @SerializedName("order_day_visible") var orderDayVisible: Int = 1,
                          @SerializedName("admin_push") val isPushAdsEnabled: Int = 0)
