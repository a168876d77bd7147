/*
 * Rebuilds the date and time picker's navigation arguments from a Bundle and gives them value
 * semantics. fromBundle requires both the address and dateTimeDots keys and throws
 * IllegalArgumentException when either is absent or holds null, checking address first. toString
 * and hashCode look at the array's elements rather than its identity.
 */
package app.ui.datetime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import java.io.Serializable

/** Типобезопасные аргументы для фрагмента выбора даты и времени. */
data class DateTimePickerFragmentArgs(
    val address: OrderItemAddress,
    val dateTimeDots: Array<DateTimeDot>
) : NavArgs {

    override fun toString(): String {
        return "DateTimePickerFragmentArgs(address=$address, dateTimeDots=${dateTimeDots.contentToString()})"
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        // Hashes the array by content, so instances with equal addresses and element-wise equal
        // dots hash alike.
        result = 31 * result + dateTimeDots.contentHashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DateTimePickerFragmentArgs
        if (address != other.address) return false
        if (dateTimeDots != other.dateTimeDots) return false
        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DateTimePickerFragmentArgs {
            // Sets the loader used to unmarshal the app's own Parcelable values; without it the
            // default loader may not find these classes.
            bundle.classLoader = DateTimePickerFragmentArgs::class.java.classLoader
            val __address: OrderItemAddress
            if (bundle.containsKey("address")) {
                // This check depends only on the class, so if OrderItemAddress implemented neither
                // interface, every call would throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OrderItemAddress::class.java) || Serializable::class.java.isAssignableFrom(OrderItemAddress::class.java)) {
                    // A stored null becomes IllegalArgumentException, and a value of another type
                    // fails the cast with ClassCastException.
                    __address = bundle.get("address") as OrderItemAddress?
                        ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        OrderItemAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __dateTimeDots: Array<DateTimeDot>
            if (bundle.containsKey("dateTimeDots")) {
                val parcelableArray = bundle.getParcelableArray("dateTimeDots")
                // getParcelableArray yields a Parcelable[] that cannot be cast whole to
                // Array<DateTimeDot>, so each element is cast and copied into a new typed array;
                // an empty array stays empty, and a foreign element throws ClassCastException.
                __dateTimeDots =
                    parcelableArray
                        ?.map { it as DateTimeDot }
                        ?.toTypedArray()
                            ?: throw IllegalArgumentException("Argument \"dateTimeDots\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dateTimeDots\" is missing and does not have an android:defaultValue")
            }
            return DateTimePickerFragmentArgs(__address, __dateTimeDots)
        }

    }
}
