package com.app.peshkariki.Model

import fg.c_2

/**
 * lat and lng arrive as strings. text defaults to empty when not set.
 */
data class NewCoordinate(
    @c_2("id")
    val id: String,
    @c_2("user_id")
    val userId: String,
    @c_2("date")
    val date: String,
    @c_2("lat")
    val latitude: String,
    @c_2("lng")
    val longitude: String,
    @c_2("text")
    val text: String = ""
)
