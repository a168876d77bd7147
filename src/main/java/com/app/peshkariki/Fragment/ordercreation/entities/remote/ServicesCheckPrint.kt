package com.app.peshkariki.Fragment.ordercreation.entities.remote

import fg.c_2

/**
 * Property names differ from their annotated keys: isBlocked comes from "editable", serviceId from
 * "id", isVisibleByDefault from "visible".
 */
data class ServicesCheckPrint (
    /** Идентификатор услуги. */
    @field:c_2("id")
    val serviceId: Int,
    /** Видно ли клиенту поснованию по API. */
    @field:c_2("visible")
    val isVisibleByDefault: Boolean,
    /** Добавлена ли услуга на основании API. */
    @field:c_2("checked")
    val isChecked: Boolean,
    /** Заблокировано ли редактирование услуги на основании API. */
    @field:c_2("editable")
    val isBlocked: Boolean
)
