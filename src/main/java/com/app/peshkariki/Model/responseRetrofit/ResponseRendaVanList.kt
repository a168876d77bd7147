/*
 * Holds a server reply with a single duty route, read from the JSON key route.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.DutyRoutes
import com.google.gson.annotations.SerializedName

/**
 * route is non-null and has no default, unlike the status and code fields after it.
 */
data class ResponseRendaVanList(
    @SerializedName("route") var route:DutyRoutes,
    @SerializedName("success") var status:Boolean=false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code:Int?=0,
    @SerializedName("error_code") var errorCode:Int?=0
) {
}
