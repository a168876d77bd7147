/*
 * Builds the list adapter delegate for invited friends, which claims InvitedUserModel items,
 * inflates the row through InviteBindingInflater and fills it through FriendInviteBinder.
 */
@file:JvmName("FriendInviteDelegates")

package app.invite.adapter

import android.view.LayoutInflater
import app.courier.invite.InvitedUser
import app.list.Identifiable
import app.ui.binding.ItemCourierInvitingFriendBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createInviteAdapterDelegate(): AdapterDelegate<List<Identifiable>> {
    // The type check lets other Identifiable items pass to other delegates, and false is passed
    // because the list attaches rows itself.
    return adapterDelegateViewBinding<InvitedUser.InvitedUserModel, Identifiable, ItemCourierInvitingFriendBinding>(
        { layoutInflater, parent -> InviteBindingInflater.inflateBinding(layoutInflater, parent, false) },
        { item, _, _ -> item is InvitedUser.InvitedUserModel },
        { parent -> LayoutInflater.from(parent.context) },
        { FriendInviteBinder.bindItem(binding, this) }
    )
}
