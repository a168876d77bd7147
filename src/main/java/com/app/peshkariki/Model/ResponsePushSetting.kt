/*
 * Server reply listing push notification setting items with a status flag, message, code and error
 * code; the JSON key success is read into status.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ResponsePushSetting(
    @SerializedName("settingPush") var settingPush: List<NotificationSettingItem>? = null,
    @SerializedName("success") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int? = 0,
    @SerializedName("error_code") var errorCode: Int? = 0
)
