/*
 * Gson reply body reporting a version number as an Int with the shared success, message and code
 * fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * Only version lacks a default value.
 */
data class ResponseVersionDevice(@SerializedName("version")var version:Int,
                                 @SerializedName("success")
                                 var status:Boolean=false,
                                 @SerializedName("message")var message:String?=null,
                                 @SerializedName("code")var code:Int?=0,
                                 @SerializedName("error_code")var errorCode:Int?=0)
