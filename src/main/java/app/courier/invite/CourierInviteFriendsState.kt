/*
 * Groups referral details, promo codes, screen text and invited users; every field has a default,
 * so no-argument construction works.
 */
package app.courier.invite

import app.ui.ArgsMarker

data class CourierInviteFriendsState(
    val isReferral: Boolean = true,
    val referrerFio: String? = null,
    val referrerPromoCode: String? = null,
    val userPromoCode: String = "",
    val screenText: ScreenText = ScreenText(),
    val invitedUsers: List<InvitedUser> = listOf()
) : ArgsMarker
