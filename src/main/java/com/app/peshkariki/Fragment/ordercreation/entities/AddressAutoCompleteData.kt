package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep
import fg.c_2
import java.io.Serializable

/**
 * Field names follow the JSON keys given in c_2; coordinates arrive as geo_lat and geo_lon and map
 * to lat and lon.
 */
@Keep
data class AddressAutoCompleteData(
    @c_2("region_with_type")
    val regionWithType: String?,
    @c_2("area_with_type")
    val areaWithType: String?,
    @c_2("city_with_type")
    val cityWithType: String?,
    @c_2("city_district_with_type")
    val cityDistrictWithType: String?,
    @c_2("settlement_with_type")
    val settlementWithType: String?,
    @c_2("street_with_type")
    val streetWithType: String?,
    @c_2("house_type")
    val houseType: String?,
    @c_2("house")
    val house: String?,
    @c_2("block_type")
    val blockType: String?,
    @c_2("block")
    val block: String?,
    @c_2("flat_type")
    val flatType: String?,
    @c_2("flat")
    val flat: String?,
    @c_2("geo_lat")
    val lat: Double?,
    @c_2("geo_lon")
    val lon: Double?
) : Serializable
