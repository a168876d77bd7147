/*
 * Route entries split into visited, upcoming and current. Every parameter has a default, so a key
 * absent from the JSON stays an empty list.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class DutyRoutes(
    @SerializedName("visited")
    val visited: List<RendaVan> = emptyList(),
    @SerializedName("upcoming")
    val upcoming: List<RendaVan> = emptyList(),
    @SerializedName("current")
    val current: List<RendaVan> = emptyList()
)
