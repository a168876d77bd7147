/*
 * Shop profile parsed by Gson: id, fio and avatar strings, each nullable with a null default.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ShopX(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("fio")
    val fio: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
)
