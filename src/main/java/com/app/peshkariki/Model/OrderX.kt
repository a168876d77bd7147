/*
 * Holds one order as the app receives it from JSON, each wire key mapped to a Kotlin property
 * through Gson's @SerializedName. The @field: target puts each annotation on the JVM backing
 * field, which is where Gson's reflection reads names. Nested types such as CourierX, DotX,
 * CancelMsg and WithdrawalActions are parsed into the same object tree. The unannotated flags
 * after the server fields are screen state kept in the same object, so list code can mark an order
 * open, selected or mine without a separate wrapper.
 */
package com.app.peshkariki.Model

import com.app.peshkariki.Model.order.CancelMsg
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * local vars isOpen, isSelected, isHeaderShow and isContactsVisible. So two copies of the same
 * server order that differ only in those flags compare unequal, which matters to any list diffing
 * that relies on equality. Some amounts are Int (price, totalSum, itemPaySum, returnAmount) while
 * others are String (paySum, deliverySum, cash). The *_str fields carry the display text
 * separately from the numbers. Server-side names such as row_num and id_type_auto are renamed here
 * (serialNumber, typeAuto), so searching by wire key needs the annotation text.
 */
data class OrderX(
    @field:SerializedName("comment")
    val comment: String,
    @field:SerializedName("courier")
    val courier: CourierX,
    @field:SerializedName("courier_comission")
    val courierComission: Int = 0,
    @field:SerializedName("courier_earnings")
    val courierEarnings: Int,
    @field:SerializedName("courier_clear_earnings")
    val courierClearEarnings: Int,
    @field:SerializedName("courier_work_rating")
    val courierWorkRating: Int?,
    @field:SerializedName("courier_addition")
    val courierAddition: Int,
    @field:SerializedName("dist_to_start_dot")
    val distToStartDot: Int,
    @field:SerializedName("dots")
    val dots: List<DotX>,
    @field:SerializedName("ewallet")
    val ewallet: String? = null,
    @field:SerializedName("is_duty_order")
    val isDutyOrder: Boolean,
    @field:SerializedName("who_pay")
    val whoPay: String? = null,
    @field:SerializedName("pay_sum")
    val paySum: String? = null,
    @field:SerializedName("payment_type")
    val paymentType: String? = null,
    @field:SerializedName("payment_type_for_user")
    val paymentTypeForUser: String? = null,
    @field:SerializedName("delivery_sum")
    val deliverySum: String? = null,
    @field:SerializedName("delivery_params")
    val deliveryParams: List<DeliveryParams>? = null,
    @field:SerializedName("delivery_sum_str")
    val deliverySumStr: String? = null,
    @field:SerializedName("icons")
    var icons: ArrayList<String>? = ArrayList(),
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("id_type_auto")
    val typeAuto: Int,
    @field:SerializedName("near_to_inwork")
    val nearToInwork: Int,
    @field:SerializedName("photos")
    val photos: List<String>? = null,
    @field:SerializedName("price")
    val price: Int,
    @field:SerializedName("services")
    var services: List<Services>? = emptyList(),
    @field:SerializedName("shop_name")
    val shopName: String?,
    @field:SerializedName("shop_inner_id")
    val shopInnerId: String?,
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("status_str")
    val statusString: String,
    @field:SerializedName("total_sum")
    val totalSum: Int,
    @field:SerializedName("total_sum_str")
    val totalSumString: String? = "",
    @field:SerializedName("item_pay_sum")
    val itemPaySum: Int,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("weight")
    val weight: Int,
    @field:SerializedName("inputs")
    val inputs: List<String>?,
    @field:SerializedName("courierLateMsg")
    val lateDescription: String? = "",
    var isOpen: Boolean = false,
    var isMyOrder: Boolean = false,
    var isNearesOrder: Boolean = false,
    @field:SerializedName("group")
    val group: String? = "",
    @field:SerializedName("cancelMsg")
    val cancelMsg: CancelMsg?,
    @field:SerializedName("return_amount")
    val returnAmount: Int,
    @field:SerializedName("group_id")
    val groupId: String? = "",
    @field:SerializedName("cash")
    val cash: String? = null,
    @field:SerializedName("crm_courier")
    val crmCourier: String? = null,
    @field:SerializedName("settings")
    val settings: SettingsAvailableOrder? = null,
    @field:SerializedName("is_archive_order")
    val isArchiveOrder: Boolean? = null,
    @field:SerializedName("row_num")
    val serialNumber: Int? = null,
    @field:SerializedName("withdrawalActions")
    val withdrawalActions: WithdrawalActions? = WithdrawalActions(),
//   extra Field
    var showErrorButoon: Boolean = false,
    var isHeaderShow:Boolean = false,
    var isSelected: Boolean = false,
    var isContactsVisible: Boolean = false
)
