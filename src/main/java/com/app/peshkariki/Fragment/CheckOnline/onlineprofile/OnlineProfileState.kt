package com.app.peshkariki.Fragment.CheckOnline.onlineprofile

/**
 * Screen states; only ErrorState carries data, the message to show.
 */
sealed class OnlineProfileState {
    object IdleState : OnlineProfileState()
    object EmptyState : OnlineProfileState()
    class ErrorState(val messageError:String) : OnlineProfileState()
    object DoneState : OnlineProfileState()
}
