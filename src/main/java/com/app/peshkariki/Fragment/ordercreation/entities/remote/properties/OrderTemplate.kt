/*
 * Gson-parsed record of one order template from a remote response.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName

/**
 * The template id comes from the same "tid" key that OrderDraft reads, and "oid" fills orderId.
 */
data class OrderTemplate(
    @field:SerializedName("tid") val templateId: Int,
    @field:SerializedName("oid") val orderId: Int,
    @field:SerializedName("alias") val alias: String,
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("uses") val timesUsed: Int
)
