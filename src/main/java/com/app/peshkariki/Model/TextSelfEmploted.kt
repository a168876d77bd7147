/*
 * Wraps one nullable string under the JSON key textSelfEmploted.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class TextSelfEmploted(
    @SerializedName("textSelfEmploted")
    val textSelfEmploted: String? = null
)
