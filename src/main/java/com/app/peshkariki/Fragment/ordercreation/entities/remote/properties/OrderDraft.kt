/*
 * Gson-parsed record of one saved order draft from a remote response.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each JSON key through the annotation on the backing field, so "tid" fills draftId and
 * "uses" fills timesUsed.
 */
data class OrderDraft(
    @field:SerializedName("tid") val draftId: Int,
    @field:SerializedName("user_id") val userId: Int,
    @field:SerializedName("alias") val alias: String,
    @field:SerializedName("is_suggestion") val isSuggestion: Boolean,
    @field:SerializedName("uses") val timesUsed: Int
)
