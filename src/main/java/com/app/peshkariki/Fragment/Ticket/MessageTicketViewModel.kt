/*
 * Drives the ticket chat screen: it creates a ticket, loads and sends its messages, uploads an
 * attached file and closes the ticket through the repository. Each action runs in a coroutine,
 * reads the ticket id and pending file from the shared state, and reports its outcome as a
 * one-shot event on eventFlow rather than in the state. The ticket id must be stored first, by
 * setTicketId or by a successful createTicket, or the id-based calls send no event at all.
 */
package com.app.peshkariki.Fragment.Ticket

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.Ticket.TicketMessage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ticket.MessageTicketState

class MessageTicketViewModel(private val repository: RepositoryRetrofit) : BaseViewModel<MessageTicketState>(MessageTicketState()) {
    // ========== EVENT CHANNEL (одноразовые действия) ==========
    private val eventChannel = Channel<MessageTicketUiState>(Channel.BUFFERED)
    val eventFlow: Flow<MessageTicketUiState> = eventChannel.receiveAsFlow()
    /**
     * Only a successful getTicketMessage changes this; until then it stays false.
     */
    var canBeAssessed: Boolean = false


    // Методы изменения состояния
    fun reset() {
        // Replaces the whole state with a fresh one, dropping the ticket id and any pending file,
        // then tells the screen to clear itself.
        state.postValue(MessageTicketState())
        sendEvent(MessageTicketUiState.UiStateEmpty)
    }

    fun saveTicketFile(file: File?) {
        // Loading is announced before the coroutine starts, so it reaches the screen before any
        // result event.
        sendEvent(MessageTicketUiState.UiStateLoading)
        viewModelScope.launch {
            // An explicit file wins; with null the file stored earlier through setPhoto is used
            // instead.
            val photo = file ?: state.value?.sendingFile
            val id = state.value?.ticketId
            // If the file or the ticket id is missing, nothing is uploaded and no further event
            // follows the Loading event.
            if (photo != null && id != null) {
                try {
                    val result = repository.saveTicketFile(photo, id)
                    withContext(Dispatchers.Main) {
                        // The pending file is cleared whatever the status, so a retry must supply
                        // the file again.
                        setPhoto(null)
                        when (result.status()) {
                            ResultStatus.SUCCESS -> {
                                // Success asks the screen to reload, presumably to show the
                                // uploaded file among the messages.
                                sendEvent(MessageTicketUiState.UiStateReload)
                            }
                            ResultStatus.ERROR -> {
                                sendEvent(MessageTicketUiState.UiStateUploadFailed)
                            }
                            ResultStatus.FATAL_ERROR -> {
                                sendEvent(MessageTicketUiState.UiStateFailed)
                            }
                            ResultStatus.NO_CONNECTING -> {
                                sendEvent(MessageTicketUiState.UiStateNoInternet)
                            }
                        }
                    }
                } catch (error: Throwable) {
                    // Throwable is caught here, and the screen gets the generic failure event
                    // instead of a log entry.
                    sendEvent(MessageTicketUiState.UiStateFailed)
                }
            }
        }
    }

    /**
     * Each event goes out in its own coroutine, so callers never suspend, even from non-suspending
     * functions.
     */
    private fun sendEvent(event: MessageTicketUiState) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun onPhotoSelected(photo: File) {
        sendEvent(MessageTicketUiState.UiStateFileReady(photo))
    }

    fun setPhoto(file: File?) {
        // Copies the current state with only the file changed; if the state value is null, null is
        // posted.
        state.postValue(state.value?.copy(sendingFile = file))
    }

    /**
     * Same copy-and-post pattern as setPhoto; the id it stores is what closeTicket,
     * getTicketMessage, newMessage and saveTicketFile read.
     */
    fun setTicketId(ticketId: String?) {
        state.postValue(state.value?.copy(ticketId = ticketId))
    }


    fun closeTicket() {
        viewModelScope.launch {
            try {
                val id = state.value?.ticketId
                // A null id skips the request, leaves result null and lands in the empty null
                // branch.
                val result = id?.let { repository.closeTicket(it) }

                withContext(Dispatchers.Main) {
                    when (result?.status()) {
                        ResultStatus.SUCCESS -> {
                            sendEvent(MessageTicketUiState.UiStateExit)
                        }
                        ResultStatus.ERROR -> {
                            // An ERROR result carries a server message, which is shown as text.
                            sendEvent(MessageTicketUiState.UiStateError(result.message().toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateFailed)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            sendEvent(MessageTicketUiState.UiStateNoInternet)
                        }

                        null -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun getTicketMessage() {
        viewModelScope.launch {
            try {
                val id = state.value?.ticketId
                val result = id?.let { repository.getTicketMessage(it) }

                withContext(Dispatchers.Main) {
                    when (result?.status()) {
                        ResultStatus.SUCCESS -> {
                            // The success payload is expected to be a map with keys ticketMessages
                            // and canBeAssessed; a missing key or wrong type throws, and the catch
                            // below only logs it.
                            val data = result.data() as java.util.HashMap<Any, Any>
                            val messages=data["ticketMessages"] as List<TicketMessage>
                            // Stored as a plain field, not in the state, so the screen must read
                            // it after the success event arrives.
                            canBeAssessed=data["canBeAssessed"] as Boolean
                            sendEvent(MessageTicketUiState.UiStateSuccessGetMessage(messages))
                        }
                        ResultStatus.ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateError(result.message().toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateFailed)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            sendEvent(MessageTicketUiState.UiStateNoInternet)
                        }

                        null -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun newMessage(content: String) {
        viewModelScope.launch {
            try {
                val id = state.value?.ticketId
                // The content is passed as given; an empty string is not filtered here.
                val result = id?.let { repository.newMessage(it, content) }

                withContext(Dispatchers.Main) {
                    when (result?.status()) {
                        ResultStatus.SUCCESS -> {
                            // The sent message is not added locally; the screen has to react, for
                            // example by calling getTicketMessage.
                            sendEvent(MessageTicketUiState.UiStateMessageSent)
                        }
                        ResultStatus.ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateError(result.message().toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateFailed)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            sendEvent(MessageTicketUiState.UiStateNoInternet)
                        }

                        null -> {}
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun createTicket(orderId: String, subject: String, subjectId: String, quest: String) {
        viewModelScope.launch {
            try {
                // Unlike the other calls, this needs no stored ticket id, because the server
                // issues a new one.
                val result = repository.newTicket(orderId, subject, subjectId, quest)

                withContext(Dispatchers.Main) {
                    when (result.status()) {
                        ResultStatus.SUCCESS -> {
                            val data = result.data() as java.util.HashMap<Any, Any>
                            // The new id goes into state so a later saveTicketFile can attach the
                            // pending file to this ticket.
                            setTicketId(data["ticketId"] as String?)
                            // The pending file decides the follow-up: with a file, the input is
                            // reset and the upload is still to come; without one, the request is
                            // reported as sent.
                            if (state.value?.sendingFile != null) {
                                //отправляем файл , пришел номер
                                sendEvent(MessageTicketUiState.UiStateInputReset)
                            } else {
                                //отправили тикет , пришел номер
                                sendEvent(MessageTicketUiState.UiStateRequestSent)
                            }
                        }
                        ResultStatus.ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateError(result.message().toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            sendEvent(MessageTicketUiState.UiStateFailed)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            sendEvent(MessageTicketUiState.UiStateNoInternet)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

}
