/*
 * Pairs the form's option data with an optional existing order under the "form" and "order" JSON
 * keys.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Model.OrderRepeat

import com.google.gson.annotations.SerializedName

data class OrderCreationFormProperties(
    @field:SerializedName("form") var formProperties: OrderCreationFormMainProperties,
    @field:SerializedName("order") var orderRepeat: OrderRepeat? = null
)
