/*
 * Gson model for the metro name and color of an archived duty.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

class ArchiveDutiesMetro(
        @SerializedName("name")
        val name: String,
        @SerializedName("color")
        val color: String
)
