/*
 * Rebuilds the dialog's navigation argument, a non-null OrderService read from a Bundle under the
 * key "service".
 */
package app.galdeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import java.io.Serializable

data class GaldeToDialogFragmentArgs(
    val service: OrderService
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GaldeToDialogFragmentArgs {
            // The class loader is set so the stored OrderService can be resolved when the bundle's
            // values are read.
            bundle.classLoader = GaldeToDialogFragmentArgs::class.java.classLoader
            val __service : OrderService?
            if (bundle.containsKey("service")) {
                // The value is read only if OrderService implements Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(OrderService::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderService::class.java)) {
                    // The untyped get is cast to a nullable OrderService, so a stored null passes
                    // this cast and is rejected just below, while a value of another type fails
                    // the cast with ClassCastException.
                    __service = bundle.get("service") as OrderService?
                } else {
                    throw UnsupportedOperationException(OrderService::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__service == null) {
                    throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
            }
            return GaldeToDialogFragmentArgs(__service)
        }
    }
}
