/*
 * Gson model that carries a single isEdit flag for the order form.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName as JsonKey

data class OrderCreationFormBaseProperties(
    @JsonKey("isEdit") val isEdit: Boolean,
)
