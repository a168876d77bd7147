package com.app.peshkariki.Fragment.orderclient

import android.os.Bundle
import k1.t_2

/**
 * Factory for the navigation actions out of the client order details screen; each action pairs a
 * destination id with the Bundle of its arguments.
 */
class OrderClientFragmentDirections private constructor() {
  private data class ActionClientOrderDetailsFragmentToClientOrderFormFragment(
    val token: String,
    val url: String,
    val oid: String?,
    val isRestart: Boolean
  ) : t_2 {
    private val actionId: Int = com.app.peshkariki.R.id.action_clientOrderDetailsFragment_to_clientOrderFormFragment

    /**
     * Builds the argument Bundle; the key strings must match the argument names the destination
     * reads, and oid may be stored as null.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("oid", this.oid)
        result.putString("token", this.token)
        result.putString("url", this.url)
        result.putBoolean("isRestart", this.isRestart)
        return result
      }

    override fun b(): Int = actionId
  }

  /**
   * Action to the fast search bottom sheet, carrying the order id and the courier addition as an
   * Int.
   */
  private data class ActionClientOrderDetailsFragmentToBottomSheetFastSearchFragment(
    val oid: String,
    val courierAddition: Int
  ) : t_2 {
    private val actionId: Int = com.app.peshkariki.R.id.action_clientOrderDetailsFragment_to_BottomSheetFastSearchFragment

    override fun a(): Bundle {
        val result = Bundle()
        result.putString("oid", this.oid)
        result.putInt("courierAddition", this.courierAddition)
        return result
      }

    override fun b(): Int = actionId
  }

  /**
   * Every field defaults to an empty string except photo, which defaults to null, so a caller can
   * pass only the values it has.
   */
  private data class ActionClientOrderDetailsFragmentToMessageTicket(
    val idTicketItems: String = "",
    val orderId: String = "",
    val ticketId: String = "",
    val status: String = "",
    val question: String = "",
    val photo: String? = null
  ) : t_2 {
    private val actionId: Int = com.app.peshkariki.R.id.action_clientOrderDetailsFragment_to_messageTicket

    /**
     * All six keys are always written, so the destination sees empty strings rather than missing
     * keys for omitted values.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("idTicketItems", this.idTicketItems)
        result.putString("orderId", this.orderId)
        result.putString("ticketId", this.ticketId)
        result.putString("status", this.status)
        result.putString("question", this.question)
        result.putString("photo", this.photo)
        return result
      }

    override fun b(): Int = actionId
  }

  companion object {
    /**
     * The returned t_2 hides the concrete private class; callers only see a() for the Bundle and
     * b() for the action id.
     */
    fun actionToClientOrderForm(
      token: String,
      url: String,
      oid: String?,
      isRestart: Boolean
    ): t_2 = ActionClientOrderDetailsFragmentToClientOrderFormFragment(token, url, oid, isRestart)

    fun actionToBottomSheetFastSearch(oid: String, courierAddition: Int): t_2 =
        ActionClientOrderDetailsFragmentToBottomSheetFastSearchFragment(oid, courierAddition)

    fun actionToMessageTicket(
      idTicketItems: String = "",
      orderId: String = "",
      ticketId: String = "",
      status: String = "",
      question: String = "",
      photo: String? = null
    ): t_2 = ActionClientOrderDetailsFragmentToMessageTicket(idTicketItems, orderId, ticketId, status, question,
        photo)
  }
}
