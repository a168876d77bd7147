package app.duty2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.peshkariki.Model.Tariff
import java.util.Date

/**
 * The arguments of the duty sign-up screen, as RootFragmentDirections.toDutyDetailFragment writes
 * them: the tariff under "item" and the day under "date", both Serializable.
 */
data class DutyDetailFragmentArgs(
    val item: Tariff,
    val date: Date
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DutyDetailFragmentArgs {
            // The app's class loader lets the Serializable Tariff and Date be read back from the
            // bundle.
            bundle.classLoader = DutyDetailFragmentArgs::class.java.classLoader
            // A value of the wrong type gets the same missing-argument error as an absent one,
            // through as?.
            val item = bundle.getSerializable("item") as? Tariff
                ?: throw IllegalArgumentException("Argument \"item\" is missing and does not have an android:defaultValue")
            val date = bundle.getSerializable("date") as? Date
                ?: throw IllegalArgumentException("Argument \"date\" is missing and does not have an android:defaultValue")
            return DutyDetailFragmentArgs(item, date)
        }
    }
}
