/*
 * Pairs one shop's CRM data with its optional shop profile, parsed from JSON.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("crm_data")
    var crmData: CrmData,
    @SerializedName("shop")
    val shopX: ShopX? = null
)
