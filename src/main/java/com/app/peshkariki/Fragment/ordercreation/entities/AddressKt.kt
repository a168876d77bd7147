/*
 * Extension functions that render an Address as one comma-separated line or rebuild it from a
 * coordinate-lookup answer or a suggestion, each returning a copy.
 */
@file:JvmName("AddressKt")

package com.app.peshkariki.Fragment.ordercreation.entities

/**
 * Returns null if city, street and building are all blank, and apartments are added only after a
 * building; for example, Moscow, Lenina and 5 build "Moscow, Lenina, 5, ", which is trimmed to
 * "Moscow, Lenina, 5".
 */
fun Address.makeAddressString(): String? {
    if (city.isNullOrBlank() && street.isNullOrBlank() && building.isNullOrBlank()) return null
    val stringBuilder = StringBuilder("")
    if (!city.isNullOrBlank()) stringBuilder.append(city.trim() + ", ")
    if (!street.isNullOrBlank()) stringBuilder.append(street.trim() + ", ")
    if (!building.isNullOrBlank()) {
        stringBuilder.append(building.trim() + ", ")
        if (!apartments.isNullOrBlank()) stringBuilder.append(apartments.trim())
    }
    return stringBuilder.trim().removeSuffix(",").toString().ifBlank { null }
}

/**
 * The city joins city and outskirt with a space unless they match after trimming; apartments are
 * cleared, and the receiver keeps its lat and lon.
 */
fun Address.updateFromCoordinatesDecoderAnswer(info: AddressByCoordinatesAnswer) =
    copy(
        city = (if (info.city?.trim() == info.outskirt?.trim()) info.city ?: ""
        else "${info.city ?: ""} ${info.outskirt ?: ""}").trim(),
        street = info.street ?: "",
        building = info.building ?: "",
        apartments = ""
    )

// The city is the part of the full address before the street, less the separators that end it.
fun Address.updateFromSuggestion(suggestion: AddressSuggestion) = copy(
    city = if (suggestion.street != null && suggestion.building != null) {
        // If the street does not occur in address, substringBefore returns the whole address.
        suggestion
            .address
            .substringBefore(suggestion.street)
            .trimEnd(',', ' ')
    } else null,
    street = suggestion.street ?: "",
    building = suggestion.building ?: "",
    apartments = suggestion.apartment ?: "",
    lat = suggestion.lat,
    lon = suggestion.lng
)
