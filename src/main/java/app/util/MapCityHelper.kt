/*
 * Moves a Yandex MapKit map camera to a point, using either a city code string or an order's
 * coordinates. Both paths end in the same camera move, at zoom 9 with zero azimuth and tilt.
 */
package app.util

import com.app.peshkariki.Model.Coordinates
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

fun moveToCity(city: String, mapview: MapView) {
    // Any code not listed, including an empty one, falls to the else point.
    val point = when (city) {
        "1" -> Point(55.5587, 37.3788)
        "2" -> Point(59.9386, 30.3141)
        "3" -> Point(56.8519, 60.6122)
        "4" -> Point(45.0448, 38.9760)
        "5" -> Point(55.1540, 61.4291)
        "6" -> Point(56.3287, 44.0020)
        else -> Point(55.7887, 49.1221)
    }
    moveCamera(point, mapview)
}

fun moveToCoordinates(orderCoordinates: Coordinates, mapview: MapView) {
    val point = Point(orderCoordinates.lat, orderCoordinates.lng)
    moveCamera(point, mapview)
}

private fun moveCamera(point: Point, mapview: MapView) {
    // The animation has a duration of 0 and no completion callback is passed.
    mapview.map.move(
        CameraPosition(point, 9.0f, 0.0f, 0.0f),
        Animation(Animation.Type.SMOOTH, 0F),
        null
    )
}
