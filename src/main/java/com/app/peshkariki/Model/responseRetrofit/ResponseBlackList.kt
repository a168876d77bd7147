/*
 * Server reply carrying blacklist entries plus the shared status fields, with each property mapped
 * from its SerializedName key.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a reply with a key absent leaves that property at null, false
 * or 0.
 */
data class ResponseBlackList(
    @SerializedName("blacklist") var blacklist : List<BlackListEntry>? = null,
    @SerializedName("success") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int?  = 0,
    @SerializedName("error_code") var errorCode: Int?  = 0
)
