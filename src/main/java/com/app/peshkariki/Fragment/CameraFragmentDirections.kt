/*
 * Builds the navigation actions that lead away from the camera screen, each carrying the values
 * its target screen needs. Private data classes implement NavDirections by pairing an action id
 * from R with a Bundle whose keys are the argument names. The companion's factory functions are
 * the only way to create them from outside this class, and they return them typed as
 * NavDirections. A caller hands the result to a NavController, which reads getActionId and then
 * getArguments.
 */
package com.app.peshkariki.Fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class CameraFragmentDirections {
    /**
     * Carries one nullable photo string. putString stores a null as a mapping under the key, so
     * the destination finds the key present with a null value.
     */
    private data class ActionCameraFragmentToCheckOnlineAvatarFragment(
        val photo: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cameraFragment_to_checkOnlineAvatarFragment

        /**
         * A new Bundle is built on every call, so two results never share state.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("photo", this.photo)
                return result
            }
    }

    /**
     * citizenshipId and step default to 1, but the factory always passes all three values, so
     * these defaults apply only to direct construction inside this class.
     */
    private data class ActionCameraFragmentToCheckOnlinePassportPhotoFragment(
        val photo: String? = null,
        val citizenshipId: Int = 1,
        val step: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_cameraFragment_to_checkOnlinePassportPhotoFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("photo", this.photo)
                result.putInt("citizenshipId", this.citizenshipId)
                result.putInt("step", this.step)
                return result
            }
    }

    /**
     * The five ticket strings are non-null and default to empty; only photo may be null.
     */
    private data class ActionCameraFragmentToMessageTicketFragment(
        val idTicketItems: String = "",
        val orderId: String = "",
        val ticketId: String = "",
        val status: String = "",
        val question: String = "",
        val photo: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cameraFragment_to_messageTicketFragment

        /**
         * Writes one key per constructor field, six in all, each under the field's own name.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("idTicketItems", this.idTicketItems)
                result.putString("orderId", this.orderId)
                result.putString("ticketId", this.ticketId)
                result.putString("status", this.status)
                result.putString("question", this.question)
                result.putString("photo", this.photo)
                return result
            }
    }

    private data class ActionCameraFragmentToFenteNorFragment(
        val photo: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cameraFragment_to_FenteNorFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("photo", this.photo)
                return result
            }
    }

    /**
     * Same shape as the avatar and FenteNor actions; only the action id differs.
     */
    private data class ActionCameraFragmentToTalbeNexOldFragment(
        val photo: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cameraFragment_to_talbeNexOldFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("photo", this.photo)
                return result
            }
    }

    /**
     * Named companion, so callers can write CameraFragmentDirections.toFenteNor(...) without
     * an instance.
     */
    companion object ActionFactory {
        /**
         * Forwards its argument to the matching private class and returns it as the NavDirections
         * interface, so callers never see the concrete type.
         */
        fun toCheckOnlineAvatar(photo: String?): NavDirections =
            ActionCameraFragmentToCheckOnlineAvatarFragment(photo)

        fun toCheckOnlinePassportPhoto(
            photo: String?,
            citizenshipId: Int,
            step: Int
        ): NavDirections = ActionCameraFragmentToCheckOnlinePassportPhotoFragment(photo, citizenshipId, step)

        /**
         * Values are passed to the constructor by position and all but photo are non-null Strings,
         * so swapping two arguments here would still compile but send the wrong values.
         */
        fun toMessageTicket(
            idTicketItems: String,
            orderId: String,
            ticketId: String,
            status: String,
            question: String,
            photo: String?
        ): NavDirections =
            ActionCameraFragmentToMessageTicketFragment(idTicketItems, orderId, ticketId, status, question, photo)

        fun toFenteNor(photo: String?): NavDirections = ActionCameraFragmentToFenteNorFragment(photo)

        fun toTalbeNexOld(photo: String?): NavDirections =
            ActionCameraFragmentToTalbeNexOldFragment(photo)
    }
}
