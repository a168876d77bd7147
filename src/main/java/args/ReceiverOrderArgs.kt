package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The recipient's order screen's arguments, all optional: the order number and the recipient's
 * phone ("oid", "phone"), or the whole order as JSON ("order"), or a phone to search by
 * ("searchPhone").
 */
data class ReceiverOrderArgs(
    val orderId: String? = null,
    val phone: String? = null,
    val orderJson: String? = null,
    val searchPhone: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiverOrderArgs {
            bundle.classLoader = ReceiverOrderArgs::class.java.classLoader
            // The keys pass by position in constructor order: oid, phone, order, searchPhone. Each
            // missing key stays null, and nothing requires any of them.
            return ReceiverOrderArgs(
                bundle.getString("oid"),
                bundle.getString("phone"),
                bundle.getString("order"),
                bundle.getString("searchPhone")
            )
        }
    }
}
