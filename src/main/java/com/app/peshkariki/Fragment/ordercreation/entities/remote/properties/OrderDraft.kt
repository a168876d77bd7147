package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import fg.c_2

/**
 * Data class equality compares all five properties, so two drafts with the same draftId but
 * different timesUsed are not equal.
 */
data class OrderDraft(
    @field:c_2("tid") val draftId: Int,
    @field:c_2("user_id") val userId: Int,
    @field:c_2("alias") val alias: String,
    @field:c_2("is_suggestion") val isSuggestion: Boolean,
    @field:c_2("uses") val timesUsed: Int
)
