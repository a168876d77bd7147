/*
 * Compares coordinates within a tolerance and formats them as a comma-separated pair.
 */
package app.ui.extensions

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs

fun LatLng?.isNear(that: LatLng?, tolerance: Double = 0.00001): Boolean {
    // Covers two equal points and the case where both are null.
    if (this == that) {
        return true
    }
    if (this == null || that == null) {
        return false
    }
    // The comparison is strict: 55.000005 and 55.0 differ by 0.000005, under the default 0.00001,
    // so they count as near.
    val isLatitudeNear = abs(latitude - that.latitude) < tolerance
    val isLongitudeNear = abs(longitude - that.longitude) < tolerance
    return isLatitudeNear && isLongitudeNear
}

fun LatLng.toCoordinateString(): String {
    return "$latitude,$longitude"
}
