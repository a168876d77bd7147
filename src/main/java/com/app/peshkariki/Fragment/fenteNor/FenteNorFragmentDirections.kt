/*
 * Builds the navigation action from the fenteNor screen to the camera screen and packs its
 * arguments into a Bundle. Callers use the companion factory, which returns the private action
 * class as a plain NavDirections. The navigation controller then reads the action id and calls
 * getArguments to fill in the destination's arguments.
 */
package com.app.peshkariki.Fragment.fenteNor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

/**
 * The private constructor means the class is never instantiated, so the companion factory is the
 * only entry point.
 */
class FenteNorFragmentDirections private constructor() {
  private data class ActionFenteNorFragmentToCameraFragment(
    public val step: Int = -1,
    public val citizenship: Int = -1,
    public val className: String? = null,
    public val idTicketItems: String = "",
    public val orderId: String = "",
    public val ticketId: String = "",
    public val status: String = "",
    public val question: String = "",
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fenteNorFragment_to_cameraFragment

    /**
     * Each property is stored under a key equal to its name, so the destination must read the same
     * keys. A null className is stored as a null string entry.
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
  }

  public companion object {
    public fun actionFenteNorFragmentToCameraFragment(
      step: Int = -1,
      citizenship: Int = -1,
      className: String? = null,
      idTicketItems: String = "",
      orderId: String = "",
      ticketId: String = "",
      status: String = "",
      question: String = "",
    ): NavDirections = ActionFenteNorFragmentToCameraFragment(step, citizenship, className,
        idTicketItems, orderId, ticketId, status, question)
  }
}
