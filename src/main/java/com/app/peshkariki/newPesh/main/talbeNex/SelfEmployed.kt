/*
 * Holds a user's self-employment details as Gson maps them from snake_case JSON keys. The check
 * request id and its text are nullable, so they may be absent.
 */
package com.app.peshkariki.newPesh.main.talbeNex

import com.google.gson.annotations.SerializedName

data class SelfEmployed(
    @SerializedName("inn")
    val inn: String,
    @SerializedName("bik")
    val bik: String,
    @SerializedName("checking_acc")
    val checkingAcc: String,
    @SerializedName("is_self_employed")
    val isSelfEmployed: Boolean,
    @SerializedName("has_uploaded_contract")
    val hasUploadedContract: Boolean,
    @SerializedName("add_check_request_id")
    val addCheckRequestId: Int?,
    @SerializedName("add_check_text")
    val addCheckText: String?,
)
