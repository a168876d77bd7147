/*
 * Holds the four navigation arguments for the Yandex map screen and rebuilds them from a Bundle.
 * Any key missing from the Bundle falls back to the same default the constructor uses.
 */
package app.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class MapYandexFragmentArgs(val orderId: String= "", val title:String="null", val myOrder:Int=0, val availableOrder:Int=0 ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapYandexFragmentArgs {
            // Sets the class loader so the Bundle can unparcel values with this app's classes.
            bundle.setClassLoader(MapYandexFragmentArgs::class.java.classLoader)
            // An absent key gives the default, but a key that is present with a null value throws
            // instead.
            val orderId: String = if (bundle.containsKey("orderId")) {
                bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // The fallback is the four-letter text "null", not a null reference.
            val title: String = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                "null"
            }
            val myOrder = if (bundle.containsKey("myOrder")) bundle.getInt("myOrder") else 0
            val availableOrder = if (bundle.containsKey("availableOrder")) bundle.getInt("availableOrder") else 0
            return MapYandexFragmentArgs(orderId, title, myOrder, availableOrder)
        }
    }
}
