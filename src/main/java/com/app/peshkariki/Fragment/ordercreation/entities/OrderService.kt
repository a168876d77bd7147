package com.app.peshkariki.Fragment.ordercreation.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields map to JSON keys through SerializedName. The "editable" key feeds isBlocked and "checked" feeds
 * isChecked, so the names do not match the keys. A missing "is_important" defaults to true.
 */
@Parcelize
data class OrderService(
        @SerializedName("id") val id: Int,
        @SerializedName("alias") val alias: String,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Int,
        @SerializedName("description") val description: String,
        @SerializedName("visible") val isVisibleByDefault: Boolean,
        @SerializedName("checked") val isChecked: Boolean,
        @SerializedName("editable") val isBlocked: Boolean,
        @SerializedName("is_important") val isImportant: Boolean = true
) : Parcelable
