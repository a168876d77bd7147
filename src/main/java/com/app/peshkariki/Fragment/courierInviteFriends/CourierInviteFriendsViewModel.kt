/*
 * Loads a courier's referral program and applies a referral code through the repository, turning
 * each outcome into a one-shot event or a state update. Results take two paths: invite info is
 * mapped and posted to the base view model's state, while success, message and error outcomes
 * travel through a buffered channel exposed as a flow. Exceptions from either call are logged and
 * reported as a generic load error through the base class's event mechanism instead.
 */
package com.app.peshkariki.Fragment.courierInviteFriends

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.dao.SettingsDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging.ErrorLogger
import app.courier.invite.InviteInfoMapper
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.courier.invite.CourierInviteFriendsState

class CourierInviteFriendsViewModel(
    val retrofit: RepositoryRetrofit,
    private val settingsDao: SettingsDao
) : BaseViewModel<CourierInviteFriendsState>(CourierInviteFriendsState()) {

    /**
     * Buffered so that events sent while no collector is active can queue, and because of
     * receiveAsFlow each event is delivered to only one collector rather than broadcast.
     */
    private val eventChannel = Channel<CourierInviteFriendsEvent>(Channel.BUFFERED)
    val uiState: Flow<CourierInviteFriendsEvent> = eventChannel.receiveAsFlow()

    private fun showLoadError() {
        postEvent(ViewEvent.ErrorEvent("Произошла ошибка при загрузке данных"))
    }

    private fun sendEvent(event: CourierInviteFriendsEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun applyReferralCode(promoCode: String) = viewModelScope.launch {
        try {
            val result = retrofit.applyReferralCode(promoCode)
            // Any status other than SUCCESS is shown as a message that carries the server's text,
            // not as an error event.
            when (result.status) {
                ResultStatus.SUCCESS ->
                    sendEvent(CourierInviteFriendsEvent.SuccessEvent)
                else ->
                    sendEvent(CourierInviteFriendsEvent.MessageEvent(result.message))
            }
        } catch (expected: Throwable) {
            ErrorLogger.log(expected)
            showLoadError()
        }
    }

    fun getReferralProgram() {
        viewModelScope.launch {
            try {
                val response = retrofit.getReferralProgram()
                // Here status is a boolean, unlike the enum checked in applyReferralCode, and a
                // false value skips the state update.
                if (!response.status) {
                    sendEvent(CourierInviteFriendsEvent.ErrorEvent(response.message))
                } else {
                    // LoadingEvent is sent before the invite info is posted, so an observer
                    // reacting to the event may not see the new data yet.
                    sendEvent(CourierInviteFriendsEvent.LoadingEvent)
                    state.postValue(InviteInfoMapper.map(response.inviteInfo))
                }
            } catch (expected: Throwable) {
                ErrorLogger.log(expected)
                showLoadError()
            }
        }
    }
}
