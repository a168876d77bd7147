package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * isActive is an Int, not a Boolean; the JSON key names come from the SerializedName annotations.
 */
data class PremiumInfoX(
    @SerializedName("is_active")
    var isActive: Int,
    @SerializedName("premium_description")
    var description: String,
    @SerializedName("premium_over_time")
    var overTime: Date,
    @SerializedName("premium_over_timeleft_text")
    var overTimeLeftText: String,
    @SerializedName("premium_title")
    var premiumTitle: String,
    @SerializedName("premium_list_advantages")
    var premiumListAdvantages: List<String>
)
