package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * One delivery point of an order, filled from JSON by the keys in each SerializedName annotation. Only
 * contact and metroId are nullable; every other field is a non-null type. date, timeFrom and
 * timeTo are held as Long values.
 */
data class OrderdeliveryDots(
	@SerializedName("id")
	val id: Int,

	@SerializedName("cityId")
	val cityId: Int,

	@SerializedName("prigorodName")
	val prigorodName: String,

	@SerializedName("address")
	val address: String,

	@SerializedName("suburb")
    val suburb: String,

	@SerializedName("street")
	val street: String,

	@SerializedName("building")
	val building: String,

	@SerializedName("entrance")
	val entrance: String,

	@SerializedName("storey")
	val storey: String,

	@SerializedName("apartment")
	val apartment: String,

	@SerializedName("comment")
	val comment: String,

	@SerializedName("phone")
	val phone: String,

	@SerializedName("contact")
	val contact: String?,

	@SerializedName("date")
	val date: Long,

	@SerializedName("timeFrom")
	val timeFrom: Long,

	@SerializedName("timeTo")
	val timeTo: Long,

	@SerializedName("distanceFromMetro")
	val distanceFromMetro: Double,

	@SerializedName("lat")
	val lat: Double,

	@SerializedName("lng")
	val lng: Double,

	@SerializedName("metroId")
	val metroId: Int?,

	@SerializedName("metroNotFound")
	val metroNotFound: Boolean,

	@SerializedName("cash")
	val cash: Boolean,

	@SerializedName("deliveryExtraPay")
	val deliveryExtraPay: Int,

	@SerializedName("items")
	val items: List<OrderItem>,
)
