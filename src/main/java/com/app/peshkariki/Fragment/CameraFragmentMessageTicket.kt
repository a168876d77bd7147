package com.app.peshkariki.Fragment

import androidx.navigation.fragment.findNavController

/**
 * The camera of the support chat: whatever its step, the photo goes back to the ticket the camera
 * was opened from, with that ticket's details.
 */
class CameraFragmentMessageTicket : CameraFragment() {

    /**
     * Replaces the step routing, so every photo returns to the ticket chat with its ticket
     * arguments.
     */
    override fun returnPhoto(photo: String) {
        findNavController().navigate(
            CameraFragmentDirections.toMessageTicket(
                args.idTicketItems, args.orderId, args.ticketId, args.status, args.question, photo
            )
        )
    }
}
