/*
 * Gson decoding target for a reply carrying a list of MyDuty entries, together with its success
 * flag, message and codes.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.MyDuty
import com.google.gson.annotations.SerializedName

data class ResponseMyDuty(
    @SerializedName("duties")
    var duties: List<MyDuty>,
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
