/*
 * Defines the one-off events the view model publishes on uiState, which the fragment's collector
 * handles in a single when block.
 */
package com.app.peshkariki.Fragment.courierInviteFriends

sealed class CourierInviteFriendsEvent {
    object SuccessEvent : CourierInviteFriendsEvent()
    object LoadingEvent : CourierInviteFriendsEvent()
    class ErrorEvent(val message: String?) : CourierInviteFriendsEvent()

    class MessageEvent(
        val message: String?
    ) : CourierInviteFriendsEvent()
}
