/*
 * Navigation arguments for the courier order screen, holding a required non-null orderId string
 * that fromBundle reads from a Bundle.
 */
package app.order

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderCourierFragmentArgs(
  val orderId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderCourierFragmentArgs {
      // Throws IllegalArgumentException if "orderId" is absent or holds null; a present non-null
      // value is wrapped as is.
      bundle.classLoader = OrderCourierFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return OrderCourierFragmentArgs(__orderId)
    }
  }
}
