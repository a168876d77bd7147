/*
 * Opens an external navigation app (Google Maps, Yandex Maps or 2GIS) on a route through a list of
 * LatLng points. navigate is the public entry point. It has buildIntent create a package-bound
 * ACTION_VIEW intent through buildMapAppIntent and fill its data URI from the matching MapUrl
 * template. It then checks with isMapAppInstalled that the package exists before starting the
 * intent. A failed check or a failed launch shows a toast and returns false. The wrapped context
 * defaults to the application instance, so launches come from outside any Activity.
 */
package com.app.peshkariki.Fragment.navigationApp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.app.peshkariki.MyApplication
import com.google.android.gms.maps.model.LatLng
import app.ui.extensions.toCoordinateString

class NavigationAppChooser(
    private val context: Context = MyApplication.getInstance()
) : ContextWrapper(context){

    sealed class MapType() {
        object GoogleMapType: MapType()
        object YandexMapType: MapType()
        object TwoGisMapType: MapType()
    }

    /**
     * Each variant only carries a URL template whose %s receives the query built in buildIntent;
     * buildIntent creates them with defaults just to read url.
     */
    sealed class MapUrl {
        data class GoogleMapNavigation(
            val url: String = "https://www.google.com/maps/dir/?%s"
        ): MapUrl()

        data class YandexMap(
            val url: String = "yandexmaps://maps.yandex.ru/%s"
        ): MapUrl()

        data class TwoGisMapNavigation(
            val url: String = "dgis://2gis.ru/routeSearch/directions/points/%s"
        ): MapUrl()
    }

    private fun buildIntent(
        mapType: MapType,
        coordinates: List<LatLng>
    ): Intent {
        val intent: Intent
        val words = StringBuilder()
        val waypointsStringBuilder = StringBuilder()
        when(mapType) {
            is MapType.GoogleMapType -> {
                intent = buildMapAppIntent(
                    mapType = mapType
                )
                words.append("api=1")
                // Index 0 becomes origin, the last index becomes destination, and every index
                // between them becomes a waypoint joined by |. A single point yields only an
                // origin, and an empty list leaves just api=1 plus the travel mode.
                coordinates.forEachIndexed { i, coordinate ->
                    if (i == 0) {
                        words.append("&origin=")
                        words.append(coordinate.toCoordinateString())
                    } else if(i == coordinates.size - 1){
                        words.append("&destination=")
                        words.append(coordinate.toCoordinateString())
                    } else {
                        if (waypointsStringBuilder.toString().isNotEmpty()) {
                            waypointsStringBuilder.append("|")
                        }
                        waypointsStringBuilder.append(coordinate.toCoordinateString())
                    }
                }
                // Waypoints are written after destination, so points A, B, C, D give
                // api=1&origin=A&destination=D&waypoints=B|C&travelmode=driving, each letter
                // standing for that point's toCoordinateString().
                if (waypointsStringBuilder.toString().isNotEmpty()) {
                    words.append("&waypoints=")
                    words.append(waypointsStringBuilder.toString())
                }
                // Exactly two points request transit, while any other count, including zero or
                // one, requests driving; the vararg append writes both strings one after the
                // other.
                if(coordinates.size == 2) words.append("&travelmode=", "transit")
                else words.append("&travelmode=", "driving")

                intent.data = Uri.parse(
                    String.format(MapUrl.GoogleMapNavigation().url, words.toString())
                )
            }
            is MapType.YandexMapType -> {
                intent = buildMapAppIntent(
                    mapType = mapType
                )
                // Yandex takes latitude,longitude pairs joined by ~, so the points (55.7, 37.6)
                // and (59.9, 30.3) give ?rtext=55.7,37.6~59.9,30.3&rtt=auto after the template's
                // trailing slash.
                words.append("?rtext=")
                coordinates.forEachIndexed { i, coordinate ->
                    words.append(coordinate.latitude)
                    words.append(",")
                    words.append(coordinate.longitude)
                    if(i != coordinates.size - 1) words.append("~")
                }
                words.append("&rtt=auto")

                intent.data = Uri.parse(
                    String.format(MapUrl.YandexMap().url, words.toString())
                )
            }
            is MapType.TwoGisMapType -> {
                intent = buildMapAppIntent(
                    mapType = mapType
                )
                // points as "longitude,latitude", separated by "|"
                coordinates.forEachIndexed { i, coordinate ->
                    val point = String.format("%s,%s", coordinate.longitude, coordinate.latitude)
                    words.append(point)
                    if(i != coordinates.size - 1) {
                        val dot = String.format("|")
                        words.append(dot)
                    }
                }

                intent.data = Uri.parse(
                    String.format(MapUrl.TwoGisMapNavigation().url, words.toString())
                )
            }
        }

        return intent
    }

    private fun buildMapAppIntent(
        mapType: MapType
    ): Intent {
        // Setting the package pins the intent to one app, so the system offers no chooser and does
        // not fall back to another map app.
        return when(mapType) {
            is MapType.GoogleMapType -> {
                Intent(Intent.ACTION_VIEW).setPackage("com.google.android.apps.maps")
            }
            is MapType.YandexMapType -> {
                Intent(Intent.ACTION_VIEW).setPackage("ru.yandex.yandexmaps")
            }
            is MapType.TwoGisMapType -> {
                Intent(Intent.ACTION_VIEW).setPackage("ru.dublgis.dgismobile")
            }
        }
    }

    private fun isMapAppInstalled(
        intent: Intent
    ): Boolean {
        return try {
            // getPackageInfo throws for a package that is not installed, and the catch turns that
            // into false; an intent without a package also yields false.
            intent.`package`?.let {
                context.packageManager.getPackageInfo(it, 0).packageName.equals(intent.`package`, true)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun navigate(
        mapType: MapType,
        coordinates: List<LatLng>
    ): Boolean {
        // The name is used only in the toast text.
        val mapName: String = when(mapType) {
            MapType.GoogleMapType -> "Google"
            MapType.TwoGisMapType -> "TwoGis"
            MapType.YandexMapType -> "Yandex"
        }
        val intent = buildIntent(mapType, coordinates)
        if(isMapAppInstalled(intent)) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                // non-Activity context such as the default application context.
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target activity
                // instead of stacking another.
                startActivity(intent
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            } catch (e: ActivityNotFoundException) {
                // The launch can still fail after the package check, for example if the installed
                // app has no activity for this URI; that case shows the same missing-app message
                // and returns false.
                Toast.makeText(
                    context,
                    "Отсутствует приложение $mapName на телефоне",
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
        } else {
            Toast.makeText(
                context,
                "Отсутствует приложение $mapName на телефоне",
                Toast.LENGTH_LONG
            ).show()
            return false
        }

        // true means only that startActivity returned without throwing, not that the route was
        // accepted.
        return true
    }
}
