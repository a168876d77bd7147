/*
 * Lists the outcomes an order-loading flow can report: loaded orders, one untaken order, an error
 * code, or argument-free status signals.
 */
package com.app.peshkariki.Fragment.mapYandex

import com.app.peshkariki.Model.OrderX
import app.ui.ArgsMarker

sealed class OrdersState : ArgsMarker {
  /**
   * orders is nullable, separate from Empty.
   */
  public data class Success(
    public val orders: List<OrderX>?
  ) : OrdersState()

  public data class SuccessLoadUntakenOrder(
    public val order: OrderX?
  ) : OrdersState()

  public class Error(
    public val code: Int
  ) : OrdersState()

  public object Loading : OrdersState()

  public object Refresh : OrdersState()

  public object Empty : OrdersState()

  public object Cancel : OrdersState()

  public object Retry : OrdersState()
}
