/*
 * Gson maps an address-suggestion reply onto this class: a suggestion list plus the success flag,
 * message and codes.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.AddressSuggestion
import com.google.gson.annotations.SerializedName

data class ResponseLocationAnswer (
    @SerializedName("suggestions")
    var suggestions: List<AddressSuggestion>? = null,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
) {

}
