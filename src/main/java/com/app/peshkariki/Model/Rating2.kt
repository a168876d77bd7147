/*
 * Holds the list of Rating entries found under the JSON key logs.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Rating2(
    @SerializedName("logs")
    var ratings: List<Rating>
)
