/*
 * Gson reply body holding rating log entries plus the shared success, message and code fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.Rating
import com.google.gson.annotations.SerializedName

/**
 * listRatingHistory has no default, so direct construction must supply it; the JSON key logs fills
 * it.
 */
data class ResponseUserRatingHistory(@SerializedName("logs") var listRatingHistory: List<Rating>?,
                                @SerializedName("success")var status:Boolean=false,
                                @SerializedName("message")var message:String?=null,
                                @SerializedName("code")var code:Int?=0,
                                @SerializedName("error_code")var errorCode:Int?=0) {
}
