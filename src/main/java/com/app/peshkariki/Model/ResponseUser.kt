package com.app.peshkariki.Model

import fg.c_2

/**
 * user and settings are non-null with no default, so callers must pass them; code and errorCode
 * are non-null Int here, unlike the other response types.
 */
data class ResponseUser(
    @c_2("user") var user: User,
    @c_2("settings") var settings: FilterSettings,
    @c_2("other") var other: OtherSettings?,
    @c_2("has_new_push") val hasNewPush: Boolean = false,
    @c_2("success") var success: Boolean,
    @c_2("code") var code: Int = 0,
    @c_2("error_code") var errorCode: Int = 0,
    @c_2("message") var message: String? = null,
)
