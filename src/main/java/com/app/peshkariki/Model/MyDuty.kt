package com.app.peshkariki.Model

import fg.c_2

/**
 * Each property is bound to the JSON key named in its c_2 annotation. isFirst has no key, so it
 * keeps its default of true unless set locally.
 */
data class MyDuty(

    @c_2("id")
    val id: Int,
    @c_2("courier_id")
    val courierId: String,
    @c_2("start_time")
    val startTime: String,
    @c_2("end_time")
    val endTime: String,
    @c_2("tariff_id")
    val tariffId: String,
    @c_2("manager_id")
    val managerId: String,
    @c_2("date_assign")
    val dateAssign: String,
    @c_2("canceled")
    val canceled: Int,
    @c_2("payed")
    val payed: Int,
    @c_2("payed_sum")
    val payedSum: Int,
    @c_2("manager_payed_status")
    val managerPayedStatus: String?,
    @c_2("payed_date")
    val payedDate: String,
    @c_2("tariff")
    val tariff: Tariff,
    @c_2("is_active_now")
    val isActiveNow: Int,
    @c_2("cancel_modal")
    val cancelModal: CancelModal,
    var isFirst : Boolean =true
)
