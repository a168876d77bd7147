/*
 * Holds the arguments the ticket message screen receives through Navigation and rebuilds them from
 * a Bundle. fromBundle checks each key on its own. A missing key falls back to the constructor
 * default. A key that is present but holds null is rejected for the five non-null strings, while
 * photo accepts null.
 */
package com.app.peshkariki.Fragment.Ticket

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessageTicketArgs(
    val idTicketItems: String = "",
    val orderId: String = "",
    val ticketId: String = "",
    val status: String = "",
    val question: String = "",
    val photo: String? = null
) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageTicketArgs {
            // The class loader is set before any value is read, so the Bundle unparcels its
            // contents with this app's classes.
            bundle.classLoader = MessageTicketArgs::class.java.classLoader
            return MessageTicketArgs(
                idTicketItems = if (bundle.containsKey("idTicketItems")) {
                    // For example, a Bundle without idTicketItems gives the default here, but one
                    // that maps idTicketItems to null throws IllegalArgumentException.
                    bundle.getString("idTicketItems")
                        ?: throw IllegalArgumentException("Argument \"idTicketItems\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                orderId = if (bundle.containsKey("orderId")) {
                    bundle.getString("orderId")
                        ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                ticketId = if (bundle.containsKey("ticketId")) {
                    bundle.getString("ticketId")
                        ?: throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                status = if (bundle.containsKey("status")) {
                    bundle.getString("status")
                        ?: throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                question = if (bundle.containsKey("question")) {
                    bundle.getString("question")
                        ?: throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                photo = if (bundle.containsKey("photo")) {
                    // photo is the only nullable argument, so a key that holds null passes through
                    // as null instead of throwing.
                    bundle.getString("photo")
                } else {
                    null
                }
            )
        }
    }
}
