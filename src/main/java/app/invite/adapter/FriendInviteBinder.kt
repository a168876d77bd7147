/*
 * Fills an invited-friend row from its model, showing the friend's name and completed order count.
 */
package app.invite.adapter

import app.courier.invite.InvitedUser
import app.ui.binding.ItemCourierInvitingFriendBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object FriendInviteBinder {

    fun bindItem(
        binding: ItemCourierInvitingFriendBinding,
        delegate: AdapterDelegateViewBindingViewHolder<InvitedUser.InvitedUserModel, ItemCourierInvitingFriendBinding>
    ) {
        // The block runs on every bind, so a reused row always shows the texts of its current
        // item.
        delegate.bind {
            with(binding) {
                name.text = delegate.item.fio
                amountOfOrders.text = delegate.item.completedOrders
            }
        }
    }

}
