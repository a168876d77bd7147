/*
 * Inflates the invited-friend row binding, optionally attaching it to the given parent group.
 */
package app.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemCourierInvitingFriendBinding

object InviteBindingInflater {

    fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean) =
        ItemCourierInvitingFriendBinding.inflate(inflater, group, attachToParent)

}
