package com.app.peshkariki.Model

import json.JsonName

/**
 * Each list defaults to empty, so an absent key yields an empty list rather than null.
 */
data class DutyRoutes(
    @JsonName("visited")
    val visited: List<RendaVan> = emptyList(),
    @JsonName("upcoming")
    val upcoming: List<RendaVan> = emptyList(),
    @JsonName("current")
    val current: List<RendaVan> = emptyList()
)
