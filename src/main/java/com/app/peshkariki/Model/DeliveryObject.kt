/*
 * Wraps one OrderRepeat under the JSON key deliveryObject.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class DeliveryObject(@SerializedName("deliveryObject")
                            val deliveryObject: OrderRepeat)
