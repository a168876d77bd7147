package com.app.peshkariki.Fragment.ordercreation.entities.remote

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their annotated keys: isBlocked comes from "editable", serviceId from
 * "id", isVisibleByDefault from "visible".
 */
data class ServicesCheckPrint (
    /** Идентификатор услуги. */
    @field:SerializedName("id")
    val serviceId: Int,
    /** Видно ли клиенту поснованию по API. */
    @field:SerializedName("visible")
    val isVisibleByDefault: Boolean,
    /** Добавлена ли услуга на основании API. */
    @field:SerializedName("checked")
    val isChecked: Boolean,
    /** Заблокировано ли редактирование услуги на основании API. */
    @field:SerializedName("editable")
    val isBlocked: Boolean
)
