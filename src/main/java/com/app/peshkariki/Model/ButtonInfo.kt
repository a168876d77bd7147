/*
 * Gson model of a button's code and name, both nullable and mutable.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ButtonInfo(
        @SerializedName("code")
        var codeButton: Int?,
        @SerializedName("name")
        var nameButton: String?,
)
