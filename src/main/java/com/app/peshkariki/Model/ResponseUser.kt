/*
 * Server reply bundling a user, their filter settings, optional other settings and a has-new-push
 * flag, with success, code, error code and message read from the annotated JSON keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ResponseUser(
    @SerializedName("user") var user: User,
    @SerializedName("settings") var settings: FilterSettings,
    @SerializedName("other") var other: OtherSettings?,
    @SerializedName("has_new_push") val hasNewPush: Boolean = false,
    @SerializedName("success") var success: Boolean,
    @SerializedName("code") var code: Int = 0,
    @SerializedName("error_code") var errorCode: Int = 0,
    @SerializedName("message") var message: String? = null,
)
