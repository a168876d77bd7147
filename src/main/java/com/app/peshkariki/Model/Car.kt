package com.app.peshkariki.Model

import fg.c_2

/**
 * isChecked has no c_2 key and defaults to false; isVisible is an Int, not a Boolean.
 */
data class Car(
    @c_2("id") val id: Int,
    @c_2("name") val name: String,
    @c_2("app_name") val appName: String,
    @c_2("is_visible") val isVisible: Int,
    @c_2("weight") val weight: Int,
    var isChecked: Boolean = false
)
