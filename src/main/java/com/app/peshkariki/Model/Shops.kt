/*
 * Wraps the JSON shops array; the list itself may be null.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Shops(
    @SerializedName("shops")
    var shops: List<Shop>?
)
