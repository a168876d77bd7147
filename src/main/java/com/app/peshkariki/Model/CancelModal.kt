/*
 * Holds a nullable title and body that Gson reads from JSON.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class CancelModal(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?
)
