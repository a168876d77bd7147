/*
 * Loads a description from RepositoryRetrofit and reports it two ways. A response with a true
 * status is mapped into state, while a false status or a thrown error becomes a one-off Text event
 * on events. The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.talbenex.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import mapper.DescriptionMapper
import talbenex.TalbeNexDescriptionState
import talbenex.Text

class TalbeNexDescriptionViewModel(private val retrofit: RepositoryRetrofit) : ViewModel() {

    val state = MutableStateFlow(TalbeNexDescriptionState())
    /**
     * Buffered so sends do not suspend while nothing is collecting; receiveAsFlow hands each event
     * to only one collector.
     */
    private val eventChannel = Channel<Text>(capacity = Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private fun sendEvent(event: Text) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun getTalbeNexInformation() = viewModelScope.launch {
        try {
            val talbeNexDescription = retrofit.getTalbeNexDescription()
            if (talbeNexDescription.status) {
                state.value = DescriptionMapper.map(talbeNexDescription = talbeNexDescription)
            }
            else {
                // A null message is sent as empty text.
                sendEvent(Text.Plain(text = talbeNexDescription.message ?: ""))
            }
        }
        catch (error: Throwable) {
            ErrorLogger.log(error)
            sendEvent(Text.Plain())
        }
    }
}
