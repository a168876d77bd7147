/*
 * Reads the required ticketItem navigation argument from a Bundle into a TicketShowAnswerArgs and
 * throws when the argument is missing or null.
 */
package app.ticket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.app.peshkariki.Model.Ticket.TicketItems
import java.io.Serializable

public data class TicketShowAnswerArgs(
  public val ticketItem: TicketItems
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TicketShowAnswerArgs {
      // Sets the class loader so that the stored TicketItems object can be rebuilt with the app's
      // classes.
      bundle.classLoader = TicketShowAnswerArgs::class.java.classLoader
      val __ticketItem : TicketItems?
      if (bundle.containsKey("ticketItem")) {
        // A TicketItems class that is neither Parcelable nor Serializable is rejected before the
        // bundle value is cast.
        if (Parcelable::class.java.isAssignableFrom(TicketItems::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketItems::class.java)) {
          __ticketItem = bundle.get("ticketItem") as TicketItems?
        } else {
          throw UnsupportedOperationException(TicketItems::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails in the same way as a missing key.
        if (__ticketItem == null) {
          throw IllegalArgumentException("Argument \"ticketItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketItem\" is missing and does not have an android:defaultValue")
      }
      return TicketShowAnswerArgs(__ticketItem)
    }
  }
}
