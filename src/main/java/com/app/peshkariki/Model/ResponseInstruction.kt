/*
 * Server reply holding an optional instruction plus a success flag, message, code and error code,
 * each read from the JSON key its annotation names.
 */
package com.app.peshkariki.Model

import com.app.peshkariki.Model.test.Instruction
import com.google.gson.annotations.SerializedName

data class ResponseInstruction(
    @SerializedName("instruction") val instruction: Instruction? = null,
    @SerializedName("success") var success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("error_code") val errorCode: Int?,
)
