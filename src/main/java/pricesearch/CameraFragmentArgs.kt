/*
 * Reads the camera screen's navigation arguments out of a Bundle and returns them as one immutable
 * value. Every key is optional, and an absent key gives the same default as the constructor: -1
 * for the two Ints, null for className and an empty string for the other five Strings. A key that
 * is present but holds null is accepted only for className. For any other String it throws
 * IllegalArgumentException, so those fields are never null.
 */
package pricesearch

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraFragmentArgs(
  val step: Int = -1,
  val citizenship: Int = -1,
  val className: String? = null,
  val idTicketItems: String = "",
  val orderId: String = "",
  val ticketId: String = "",
  val status: String = "",
  val question: String = ""
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // The class loader is set before any read, so any parcelled contents are unpacked with
            // this class's loader.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
             val step: Int
            if (bundle.containsKey("step")) {
                // -1 marks a step that was not passed; a caller that puts 0 gets 0, not -1, so
                // check for -1 rather than for zero.
                step = bundle.getInt("step")
            } else {
                step = -1
            }

             val citizenship: Int
            if (bundle.containsKey("citizenship")) {
                citizenship = bundle.getInt("citizenship")
            } else {
                citizenship = -1
            }

             val className: String?
            if (bundle.containsKey("className")) {
                // className is nullable, so a stored null passes through unchanged, unlike the
                // Strings below.
                className = bundle.getString("className")
            } else {
                className = null
            }

             val idTicketItems: String?
            if (bundle.containsKey("idTicketItems")) {
                idTicketItems = bundle.getString("idTicketItems")
                if (idTicketItems == null) {
                    throw IllegalArgumentException("Argument \"idTicketItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                idTicketItems = ""
            }

             val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                orderId = ""
            }

             val ticketId: String?
            if (bundle.containsKey("ticketId")) {
                ticketId = bundle.getString("ticketId")
                if (ticketId == null) {
                    throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
                }
            } else {
                ticketId = ""
            }

             val status: String?
            if (bundle.containsKey("status")) {
                status = bundle.getString("status")
                if (status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                status = ""
            }

             val question: String?
            if (bundle.containsKey("question")) {
                question = bundle.getString("question")
                if (question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                question = ""
            }

            // The values are passed by position in the constructor's order, so reordering the
            // properties must be matched here.
            return CameraFragmentArgs(step, citizenship, className, idTicketItems, orderId, ticketId, status, question)
    }
  }

}
