/*
 * Navigation arguments for the payment QR code screen, holding a required non-null dotId string
 * that fromBundle reads from a Bundle.
 */
package app.payment2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentQRCodeFragmentArgs(
  val dotId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentQRCodeFragmentArgs {
      // Throws IllegalArgumentException if "dotId" is absent or holds null; a present non-null
      // value is wrapped as is.
      bundle.classLoader = PaymentQRCodeFragmentArgs::class.java.classLoader
      val __dotId : String?
      if (bundle.containsKey("dotId")) {
        __dotId = bundle.getString("dotId")
        if (__dotId == null) {
          throw IllegalArgumentException("Argument \"dotId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dotId\" is missing and does not have an android:defaultValue")
      }
      return PaymentQRCodeFragmentArgs(__dotId)
    }
  }
}
