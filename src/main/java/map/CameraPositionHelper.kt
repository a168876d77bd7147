/*
 * Builds a map camera that frames a list of dots. It takes the bounding box of their coordinates,
 * centers on the box midpoint and picks a zoom step from the length of the box diagonal. Bearing
 * and tilt stay at zero.
 */
@file:JvmName("CameraPositionHelper")

package map

import com.app.peshkariki.Model.DotX
import com.yandex.mapkit.geometry.Point
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun computeCameraPosition(dots: List<DotX>): com.yandex.mapkit.map.CameraPosition {
    val points = dots.map { Point(it.coordinates.lat, it.coordinates.lng) }
    // Each bound is seeded with the first point and folded over the rest, so an empty list throws
    // from first().
    val latMin = points.drop(1).fold(points.first().latitude) { min, p -> Math.min(min, p.latitude) }
    val latMax = points.drop(1).fold(points.first().latitude) { max, p -> Math.max(max, p.latitude) }
    val lonMin = points.drop(1).fold(points.first().longitude) { min, p -> Math.min(min, p.longitude) }
    val lonMax = points.drop(1).fold(points.first().longitude) { max, p -> Math.max(max, p.longitude) }
    val center = Point((latMin + latMax) / 2, (lonMin + lonMax) / 2)
    val distance = distanceMeters(Point(latMax, lonMax), Point(latMin, lonMin))
    val zoom = zoomForDistance(distance)
    return com.yandex.mapkit.map.CameraPosition(center, zoom, 0F, 0F)
}

// Haversine distance between two points, in meters
private fun distanceMeters(p1: Point, p2: Point): Double {
    val lat1 = Math.toRadians(p1.latitude)
    val lat2 = Math.toRadians(p2.latitude)
    // Mean Earth radius in meters; the result is the central angle c times this radius.
    val R = 6371000.0

    val latDist = Math.toRadians(p2.latitude - p1.latitude)
    val lonDist = Math.toRadians(p2.longitude - p1.longitude)

    val a = sin(latDist / 2) * sin(latDist / 2) +
            cos(lat1) * cos(lat2) * sin(lonDist / 2) * sin(lonDist / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    return c * R
}

// Picks a map zoom level that fits the given span in meters
private fun zoomForDistance(meters: Double): Float {
    // Steps are checked in ascending order, so a 3,200 m span misses the first step and gets 13. A
    // single dot spans 0 m and gets 15.
    return when {
        meters < 1000 -> 15F
        meters < 5000 -> 13F
        meters < 10000 -> 11F
        meters < 20000 -> 10.5F
        meters < 50000 -> 9F
        else -> 7F
    }
}
