/*
 * Wraps the DeliveryObject that Gson reads from the JSON key "form".
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class FormProps(@SerializedName("form") val formProperties: DeliveryObject)
