/*
 * Holds a server reply that lists duty metro entries, read from the JSON key list into listMetro.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.DutyMetro
import com.google.gson.annotations.SerializedName

/**
 * listMetro is nullable with no default, while status defaults to false.
 */
data class ResponseDutyMetroList(
    @SerializedName("list") var listMetro: List<DutyMetro>?,
    @SerializedName("success") var status:Boolean=false,
    @SerializedName("message") var message:String?= null,
    @SerializedName("code") var code:Int?=0,
    @SerializedName("error_code") var errorCode:Int?=0
)
