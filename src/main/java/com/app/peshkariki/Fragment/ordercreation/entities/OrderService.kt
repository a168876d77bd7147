package com.app.peshkariki.Fragment.ordercreation.entities

import android.os.Parcelable
import fg.c_2
import kotlinx.parcelize.Parcelize

/**
 * Fields map to JSON keys through c_2. The "editable" key feeds isBlocked and "checked" feeds
 * isChecked, so the names do not match the keys. A missing "is_important" defaults to true.
 */
@Parcelize
data class OrderService(
        @c_2("id") val id: Int,
        @c_2("alias") val alias: String,
        @c_2("name") val name: String,
        @c_2("price") val price: Int,
        @c_2("description") val description: String,
        @c_2("visible") val isVisibleByDefault: Boolean,
        @c_2("checked") val isChecked: Boolean,
        @c_2("editable") val isBlocked: Boolean,
        @c_2("is_important") val isImportant: Boolean = true
) : Parcelable
