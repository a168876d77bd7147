/*
 * Gson-mapped blacklist entry: JSON "fio" fills fullName, and reason may be null.
 */
package com.app.peshkariki.Fragment.customerList.blacklist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlackListEntry(
    @SerializedName("id") val id: Int,
    @SerializedName("fio") val fullName: String,
    @SerializedName("reason") val reason: String?
)
