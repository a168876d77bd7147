/*
 * A closed set of outcomes, so a when over it can be exhaustive; only ErrorEvent carries data, its
 * message.
 */
package com.app.peshkariki.Fragment.CheckOnline

sealed class OnlineAvatarEvent {
    object SuccessEvent : OnlineAvatarEvent()
    object LoadingEvent : OnlineAvatarEvent()
    object FatalErrorEvent : OnlineAvatarEvent()
    class ErrorEvent(val messageError: String) : OnlineAvatarEvent()
    object NoConnectionEvent : OnlineAvatarEvent()
}
