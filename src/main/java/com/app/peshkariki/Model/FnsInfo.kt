/*
 * Status code and optional message read by Gson; message stays null unless present.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class FnsInfo(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("message") var fnsMessage: String? = null
)
