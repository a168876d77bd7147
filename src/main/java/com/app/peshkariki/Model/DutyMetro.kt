package com.app.peshkariki.Model

import json.JsonName

/**
 * All four fields are non-null strings, including id and color, so each key must be present.
 */
data class DutyMetro(
    @JsonName("id")
    val id: String,
    @JsonName("short_name")
    val shortName: String,
    @JsonName("line")
    val line: String,
    @JsonName("color")
    val color: String
)
