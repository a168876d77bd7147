/*
 * Opens a coordinate in an external map app. openMap builds a VIEW intent pinned to the chosen
 * app's package with an app-specific URI. It asks the package manager whether that package is
 * installed, then starts the intent with new-task flags. When the package is missing, or no
 * activity accepts the intent, a long toast names the app instead.
 */
package app.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.app.peshkariki.MyApplication
import com.google.android.gms.maps.model.LatLng

/**
 * Класс для запуска приложений навигации.
 */
class MapAppLauncher(context: Context = MyApplication.getInstance()) : ContextWrapper(context) {
    private val context: Context = context

    /**
     * The options are objects in a sealed class, so every when over MapApp is exhaustive without
     * an else.
     */
    sealed class MapApp {
        object Yandex : MapApp()
        object Google : MapApp()
        object TwoGis : MapApp()
    }

    private fun buildIntent(navApp: MapApp, coordinates: LatLng): Intent {
        // Yandex and 2GIS take longitude first, Google latitude first: for LatLng(55.75, 37.62),
        // Yandex gets pt=37.62,55.75 and Google gets query=55.75%2C37.62, where %2C is an encoded
        // comma.
        return when (navApp) {
            MapApp.Yandex -> {
                viewIntentFor(navApp = MapApp.Yandex).setData(
                    Uri.parse("yandexmaps://maps.yandex.ru/?pt=${coordinates.longitude},${coordinates.latitude}&z=17&l=map")
                )
            }

            MapApp.Google -> {
                viewIntentFor(navApp = MapApp.Google).setData(
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=${coordinates.latitude}%2C${coordinates.longitude}")
                )
            }

            MapApp.TwoGis -> {
                viewIntentFor(navApp = MapApp.TwoGis).setData(
                    Uri.parse("dgis://2gis.ru/geo/${coordinates.longitude}%2C${coordinates.latitude}")
                )
            }
        }
    }


    /** Возвращает Intent, связанный с указанным [navApp]. */
    private fun viewIntentFor(navApp: MapApp): Intent {
        return when (navApp) {
            MapApp.Yandex -> Intent(Intent.ACTION_VIEW).setPackage("ru.yandex.yandexmaps")
            MapApp.Google -> Intent(Intent.ACTION_VIEW).setPackage("com.google.android.apps.maps")
            MapApp.TwoGis -> Intent(Intent.ACTION_VIEW).setPackage("ru.dublgis.dgismobile")
        }
    }

    /** Проверяет, установлено ли приложение, на которое ссылается [intent]. */
    private fun isPackageInstalled(intent: Intent): Boolean = try {
        // getPackageInfo throws when the package is absent, and the catch turns that into false;
        // an intent with no package also yields false.
        intent.`package`?.let { context.packageManager.getPackageInfo(it, 0).packageName.equals(intent.`package`, ignoreCase = true) } ?: false
    } catch (_: Exception) {
        false
    }

    /** Открывает [map] **/
    fun openMap(map: MapApp, points: LatLng) {
        val navName = when (map) {
            MapApp.Yandex -> "Yandex"
            MapApp.Google -> "Google"
            MapApp.TwoGis -> "TwoGis"
        }
        val intent = buildIntent(map, points)
        if (isPackageInstalled(intent)) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application
                // rather than an Activity.
                context.startActivity(
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            } catch (e: ActivityNotFoundException) {
                // An app that is installed but has no activity for this URI ends in the same toast
                // as a missing app.
                Toast.makeText(
                    context,
                    "Отсутствует приложение $navName на телефоне",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                "Отсутствует приложение $navName на телефоне",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
