/*
 * Lists every state the ticket message screen can enter, from loading and errors to camera,
 * gallery and exit requests. Being sealed, a when over these states can be checked for
 * exhaustiveness. Only the file, message and error states carry data; the rest are singletons
 * compared by identity.
 */
package com.app.peshkariki.Fragment.Ticket

import com.app.peshkariki.Model.Ticket.TicketMessage
import java.io.File

sealed class MessageTicketUiState {
    object UiStateLoading : MessageTicketUiState()
    object UiStateLoaded : MessageTicketUiState()
    object UiStateMessageSent : MessageTicketUiState()
    /**
     * This is not a data class, so two instances holding the same file are not equal.
     */
    class UiStateFileReady(val file: File) : MessageTicketUiState()
    object UiStateOpenCamera : MessageTicketUiState()
    object UiStateOpenGallery : MessageTicketUiState()
    data class UiStateSuccessGetMessage(val ticketMessages: List<TicketMessage>) : MessageTicketUiState()
    object UiStatePhotoSent : MessageTicketUiState()
    object UiStateTicketClosed : MessageTicketUiState()
    data class UiStateError(val messageError: String) : MessageTicketUiState()
    object UiStateEmpty : MessageTicketUiState()
    object UiStateNoInternet : MessageTicketUiState()
    object UiStateNotFound : MessageTicketUiState()
    object UiStateReload : MessageTicketUiState()
    object UiStateUploadFailed : MessageTicketUiState()
    object UiStateFailed : MessageTicketUiState()
    object UiStateRequestSent : MessageTicketUiState()
    object UiStateInputReset : MessageTicketUiState()
    object UiStateExit : MessageTicketUiState()
}
