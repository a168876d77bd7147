/*
 * Holds the title of a button, read from the JSON "title" key.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

data class TalbeNexButtonInformation(
    @SerializedName("title")
    val title: String? = null
)
