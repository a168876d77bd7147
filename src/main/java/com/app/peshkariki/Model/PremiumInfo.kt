package com.app.peshkariki.Model

import fg.c_2
import java.util.Date

/**
 * isActive is an Int, not a Boolean. overTime is a Date, so the deserializer in use must be able
 * to read that field's JSON format.
 */
data class PremiumInfo(
	@c_2("is_active")
    var isActive: Int,

	@c_2("premium_description")
    var description: String,

	@c_2("premium_over_time")
	var overTime: Date,

	@c_2("premium_over_timeleft_text")
	var overTimeLeftText: String,

	@c_2("premium_title")
    var premiumTitle: String,

    @c_2("premium_list_advantages")
    var premiumListAdvantages: List<String>
)
