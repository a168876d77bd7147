package com.app.peshkariki.Model

import fg.c_2

/**
 * One delivery point of an order, filled from JSON by the keys in each c_2 annotation. Only
 * contact and metroId are nullable; every other field is a non-null type. date, timeFrom and
 * timeTo are held as Long values.
 */
data class OrderdeliveryDots(
	@c_2("id")
	val id: Int,

	@c_2("cityId")
	val cityId: Int,

	@c_2("prigorodName")
	val prigorodName: String,

	@c_2("address")
	val address: String,

	@c_2("suburb")
    val suburb: String,

	@c_2("street")
	val street: String,

	@c_2("building")
	val building: String,

	@c_2("entrance")
	val entrance: String,

	@c_2("storey")
	val storey: String,

	@c_2("apartment")
	val apartment: String,

	@c_2("comment")
	val comment: String,

	@c_2("phone")
	val phone: String,

	@c_2("contact")
	val contact: String?,

	@c_2("date")
	val date: Long,

	@c_2("timeFrom")
	val timeFrom: Long,

	@c_2("timeTo")
	val timeTo: Long,

	@c_2("distanceFromMetro")
	val distanceFromMetro: Double,

	@c_2("lat")
	val lat: Double,

	@c_2("lng")
	val lng: Double,

	@c_2("metroId")
	val metroId: Int?,

	@c_2("metroNotFound")
	val metroNotFound: Boolean,

	@c_2("cash")
	val cash: Boolean,

	@c_2("deliveryExtraPay")
	val deliveryExtraPay: Int,

	@c_2("items")
	val items: List<OrderItem>,
)
