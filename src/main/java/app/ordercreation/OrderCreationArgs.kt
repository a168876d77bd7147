package app.ordercreation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the order form: the number of an earlier order to fill the form from (none for a
 * new order) and whether the user is signed in. Both have defaults, so the form opens without
 * arguments too.
 */
data class OrderCreationArgs(
    val formData: String? = null,
    val isAuthorized: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Both keys are always written, so fromBundle reads back exactly these values, a null
        // formData included.
        result.putString("formData", this.formData)
        result.putBoolean("isAuthorized", this.isAuthorized)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCreationArgs {
            bundle.classLoader = OrderCreationArgs::class.java.classLoader
            // Absent keys give the declared defaults: no earlier order, and not signed in.
            val formData = if (bundle.containsKey("formData")) bundle.getString("formData") else null
            val isAuthorized = if (bundle.containsKey("isAuthorized")) bundle.getBoolean("isAuthorized") else false
            return OrderCreationArgs(formData, isAuthorized)
        }
    }
}
