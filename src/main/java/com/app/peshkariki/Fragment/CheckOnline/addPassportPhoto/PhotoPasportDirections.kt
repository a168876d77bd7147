/*
 * Builds the navigation action from the passport photo screen to the camera screen. createAction
 * packs eight values into a private data class, and getArguments writes them into a Bundle keyed
 * by the property names. Unset values default to -1 or an empty string, and className defaults to
 * null. PhotoPasport passes only step and citizenship, so the other six keep their defaults.
 */
package com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.NavDirections

/**
 * The constructor is private, so actions are made only through the companion's createAction.
 */
class PhotoPasportDirections private constructor() {
    /**
     * The explicit equals, hashCode and toString replace the data-class-generated ones over the
     * same eight fields.
     */
    private data class ActionCheckOnlinePassportPhotoFragmentToCameraFragment(
        public val step: Int = -1,
        public val citizenship: Int = -1,
        public val className: String? = null,
        public val idTicketItems: String = "",
        public val orderId: String = "",
        public val ticketId: String = "",
        public val status: String = "",
        public val question: String = "",
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_checkOnlinePassportPhotoFragment_to_cameraFragment

        /**
         * A new Bundle is built on every call; className may be stored as a null String.
         */
        public override fun getArguments(): Bundle {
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

        /**
         * Two actions are equal only when all eight fields match, checked one field at a time
         * after the identity and type checks.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCheckOnlinePassportPhotoFragmentToCameraFragment) return false
            if (this.step != other.step) return false
            if (this.citizenship != other.citizenship) return false
            if (this.className != other.className) return false
            if (this.idTicketItems != other.idTicketItems) return false
            if (this.orderId != other.orderId) return false
            if (this.ticketId != other.ticketId) return false
            if (this.status != other.status) return false
            if (this.question != other.question) return false
            return true
        }

        /**
         * Each field is folded in with multiplier 31; e.g. step 1 and citizenship 2 give 31 * 1 +
         * 2 = 33 before the string fields are added.
         */
        public override fun hashCode(): Int {
            var result = step
            result = 31 * result + citizenship
            result = 31 * result + (className?.hashCode() ?: 0)
            result = 31 * result + idTicketItems.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + ticketId.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + question.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionCheckOnlinePassportPhotoFragmentToCameraFragment(step=$step, citizenship=$citizenship, className=$className, idTicketItems=$idTicketItems, orderId=$orderId, ticketId=$ticketId, status=$status, question=$question)"
    }

    public companion object {
        /**
         * The return type is the NavDirections interface, so callers never see the private
         * concrete class.
         */
        public fun createAction(
            step: Int = -1,
            citizenship: Int = -1,
            className: String? = null,
            idTicketItems: String = "",
            orderId: String = "",
            ticketId: String = "",
            status: String = "",
            question: String = ""
        ): NavDirections =
            ActionCheckOnlinePassportPhotoFragmentToCameraFragment(
                step, citizenship,
                className, idTicketItems, orderId, ticketId, status, question
            )
    }
}
