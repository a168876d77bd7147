/*
 * Holds a server reply carrying a client's cashless billing and info objects, which Gson reads
 * from the JSON keys named in each SerializedName.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.CashlessBilling
import com.app.peshkariki.Model.CashlessInfo
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves false, null or 0.
 */
data class ResponseClientCashless(
    @SerializedName("CashlessBilling") var cashlessBilling:CashlessBilling? = null,
    @SerializedName("CashlessInfo") var cashlessInfo:CashlessInfo?=null,
    @SerializedName("success") var status:Boolean= false,
    @SerializedName("message") var message:String?= null,
    @SerializedName("code") var code:Int? = 0,
    @SerializedName("error_code") var errorCode:Int? =0,
)
