package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation. isFirst has no key, so it
 * keeps its default of true unless set locally.
 */
data class MyDuty(

    @SerializedName("id")
    val id: Int,
    @SerializedName("courier_id")
    val courierId: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("tariff_id")
    val tariffId: String,
    @SerializedName("manager_id")
    val managerId: String,
    @SerializedName("date_assign")
    val dateAssign: String,
    @SerializedName("canceled")
    val canceled: Int,
    @SerializedName("payed")
    val payed: Int,
    @SerializedName("payed_sum")
    val payedSum: Int,
    @SerializedName("manager_payed_status")
    val managerPayedStatus: String?,
    @SerializedName("payed_date")
    val payedDate: String,
    @SerializedName("tariff")
    val tariff: Tariff,
    @SerializedName("is_active_now")
    val isActiveNow: Int,
    @SerializedName("cancel_modal")
    val cancelModal: CancelModal,
    var isFirst : Boolean =true
)
