/*
 * Sealed states for the online profile screen; only ErrorState carries data, its message.
 */
package com.app.peshkariki.Fragment.CheckOnline.onlineprofile

sealed class OnlineProfileEvent {
    object IdleState : OnlineProfileEvent()
    object EmptyState : OnlineProfileEvent()
    class ErrorState(val messageError:String) : OnlineProfileEvent()
    object DoneState : OnlineProfileEvent()
}
