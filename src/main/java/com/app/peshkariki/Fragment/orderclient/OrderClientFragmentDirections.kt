/*
 * Builds the navigation actions that leave the client order details screen. Each private data
 * class pairs a fixed action id from R.id with the arguments it packs into a fresh Bundle under
 * string keys. The classes can be created only by the companion's factory functions, which return
 * them as plain NavDirections. A navigation controller reads getActionId and getArguments, so
 * these keys are the names the destination reads its arguments by.
 */
package com.app.peshkariki.Fragment.orderclient

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means outside code cannot create an instance; only the companion is
 * used.
 */
class OrderClientFragmentDirections private constructor() {
  private data class ActionClientOrderDetailsFragmentToClientOrderFormFragment(
    val token: String,
    val url: String,
    val oid: String?,
    val isRestart: Boolean
  ) : NavDirections {
    private val actionId: Int = com.app.peshkariki.R.id.action_clientOrderDetailsFragment_to_clientOrderFormFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // oid may be null, and putString stores that null under the key rather than skipping it.
        result.putString("oid", this.oid)
        result.putString("token", this.token)
        result.putString("url", this.url)
        result.putBoolean("isRestart", this.isRestart)
        return result
      }

    override fun getActionId(): Int = actionId
  }

  private data class ActionClientOrderDetailsFragmentToBottomSheetFastSearchFragment(
    val oid: String,
    val courierAddition: Int
  ) : NavDirections {
    private val actionId: Int = com.app.peshkariki.R.id.action_clientOrderDetailsFragment_to_BottomSheetFastSearchFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("oid", this.oid)
        // courierAddition goes in as an Int, so the destination must read it with getInt, not as a
        // string.
        result.putInt("courierAddition", this.courierAddition)
        return result
      }

    override fun getActionId(): Int = actionId
  }

  private data class ActionClientOrderDetailsFragmentToMessageTicket(
    val idTicketItems: String = "",
    val orderId: String = "",
    val ticketId: String = "",
    val status: String = "",
    val question: String = "",
    val photo: String? = null
  ) : NavDirections {
    private val actionId: Int = com.app.peshkariki.R.id.action_clientOrderDetailsFragment_to_messageTicket

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("idTicketItems", this.idTicketItems)
        result.putString("orderId", this.orderId)
        result.putString("ticketId", this.ticketId)
        result.putString("status", this.status)
        result.putString("question", this.question)
        // photo is the only nullable value in this action and is stored as null when not given.
        result.putString("photo", this.photo)
        return result
      }

    override fun getActionId(): Int = actionId
  }

  companion object {
    /**
     * The returned NavDirections hides the concrete private class; callers only see getArguments() for the Bundle and
     * getActionId() for the action id.
     */
    fun actionToClientOrderForm(
      token: String,
      url: String,
      oid: String?,
      isRestart: Boolean
    ): NavDirections = ActionClientOrderDetailsFragmentToClientOrderFormFragment(token, url, oid, isRestart)

    fun actionToBottomSheetFastSearch(oid: String, courierAddition: Int): NavDirections =
        ActionClientOrderDetailsFragmentToBottomSheetFastSearchFragment(oid, courierAddition)

    /**
     * Every parameter has a default, so callers can pass any subset by name; strings default to
     * empty and photo to null.
     */
    fun actionToMessageTicket(
      idTicketItems: String = "",
      orderId: String = "",
      ticketId: String = "",
      status: String = "",
      question: String = "",
      photo: String? = null
    ): NavDirections = ActionClientOrderDetailsFragmentToMessageTicket(idTicketItems, orderId, ticketId, status, question,
        photo)
  }
}
