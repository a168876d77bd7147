package com.app.peshkariki.Model

import fg.c_2

/**
 * Every field has a default, so the no-argument constructor exists; status holds the "success"
 * key.
 */
data class ResponsePushSetting(
    @c_2("settingPush") var settingPush: List<NotificationSettingItem>? = null,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int? = 0,
    @c_2("error_code") var errorCode: Int? = 0
)
