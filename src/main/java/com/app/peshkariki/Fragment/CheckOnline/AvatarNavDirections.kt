/*
 * Builds the navigation actions that lead away from the check-online avatar screen. Each private
 * data class pairs a fixed action id from R with a Bundle holding its arguments. The
 * AvatarNavDirections companion builds these classes and returns them typed only as NavDirections,
 * so callers never see the concrete types. Factory and class parameters share the same defaults.
 */
package com.app.peshkariki.Fragment.CheckOnline

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.NavDirections

/**
 * This is the camera action, and it carries eight arguments; step and citizenship default to -1
 * and the strings to empty.
 */
private data class ActionCheckOnlineAvatarFragmentToCameraFragment(
    val step: Int = -1,
    val citizenship: Int = -1,
    val className: String? = null,
    val idTicketItems: String = "",
    val orderId: String = "",
    val ticketId: String = "",
    val status: String = "",
    val question: String = "",
) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkOnlineAvatarFragment_to_cameraFragment

    /**
     * Each call builds a new Bundle and writes all eight keys, so a null className is stored under
     * its key rather than left out.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("step", this.step)
            result.putInt("citizenship", this.citizenship)
            result.putString("className", this.className)
            result.putString("idTicketItems", this.idTicketItems)
            result.putString("orderId", this.orderId)
            result.putString("ticketId", this.ticketId)
            result.putString("status", this.status)
            result.putString("question", this.question)
            return result
        }
}

private data class ActionCheckOnlineAvatarFragmentToCheckOnlineProfileFragment(
    val isPhotoLoaded: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkOnlineAvatarFragment_to_checkOnlineProfileFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isPhotoLoaded", this.isPhotoLoaded)
            return result
        }
}

/**
 * The private constructor blocks instances, so only the companion factories are used.
 */
class AvatarNavDirections private constructor() {
    companion object {
        /**
         * Arguments are passed by position, so reordering the data class fields could silently
         * swap same-typed strings such as orderId and ticketId.
         */
        fun toCameraFragment(
            step: Int = -1,
            citizenship: Int = -1,
            className: String? = null,
            idTicketItems: String = "",
            orderId: String = "",
            ticketId: String = "",
            status: String = "",
            question: String = "",
        ): NavDirections = ActionCheckOnlineAvatarFragmentToCameraFragment(
                step,
                citizenship,
                className,
                idTicketItems,
                orderId,
                ticketId,
                status,
                question
            )

        fun toCheckOnlineProfileFragment(isPhotoLoaded: Boolean = false): NavDirections =
            ActionCheckOnlineAvatarFragmentToCheckOnlineProfileFragment(isPhotoLoaded)
    }
}
