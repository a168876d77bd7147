/*
 * Holds an optional ticket id and sending file, both null by default.
 */
package ticket

import java.io.File
import app.ui.ArgsMarker

data class MessageTicketState(
    val ticketId: String? = null,
    val sendingFile: File? = null
) : ArgsMarker
