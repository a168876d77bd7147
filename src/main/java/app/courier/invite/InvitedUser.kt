/*
 * Sealed list-item type whose only case stores both the name and the order count as strings.
 */
package app.courier.invite

import app.list.Identifiable

sealed interface InvitedUser : Identifiable {

    data class InvitedUserModel(
        val fio: String = "",
        val completedOrders: String = ""
    ): InvitedUser
}
