/*
 * Copies each field of the server info into the screen state, rebuilding the nested screen text
 * and turning every invited user into a display model.
 */
package app.courier.invite

import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsInfo

/**
 * Turns the server's referral-program info into the invite screen's state.
 */
object InviteInfoMapper {

    fun map(info: CourierInviteFriendsInfo): CourierInviteFriendsState = CourierInviteFriendsState(
        isReferral = info.isReferral,
        referrerFio = info.referrerFio,
        referrerPromoCode = info.referrerPromoCode,
        userPromoCode = info.userPromoCode,
        screenText = ScreenText(
            info.screenText.screenTitle,
            info.screenText.screenDescription,
            info.screenText.shareCodeText
        ),
        invitedUsers = info.invitedUsers.map {
            // The completed order count becomes text, so 3 shows as "3".
            InvitedUser.InvitedUserModel(it.fio, it.completedOrders.toString())
        }
    )
}
