package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Field names follow the JSON keys given in SerializedName; coordinates arrive as geo_lat and geo_lon and map
 * to lat and lon.
 */
@Keep
data class AddressAutoCompleteData(
    @SerializedName("region_with_type")
    val regionWithType: String?,
    @SerializedName("area_with_type")
    val areaWithType: String?,
    @SerializedName("city_with_type")
    val cityWithType: String?,
    @SerializedName("city_district_with_type")
    val cityDistrictWithType: String?,
    @SerializedName("settlement_with_type")
    val settlementWithType: String?,
    @SerializedName("street_with_type")
    val streetWithType: String?,
    @SerializedName("house_type")
    val houseType: String?,
    @SerializedName("house")
    val house: String?,
    @SerializedName("block_type")
    val blockType: String?,
    @SerializedName("block")
    val block: String?,
    @SerializedName("flat_type")
    val flatType: String?,
    @SerializedName("flat")
    val flat: String?,
    @SerializedName("geo_lat")
    val lat: Double?,
    @SerializedName("geo_lon")
    val lon: Double?
) : Serializable
