/*
 * Sets three dependencies on an OrderCourierFragment, each through its own static setter that
 * assigns one public field. The setters share no state, so their call order does not matter.
 */
package app.di;

import app.dao.InstructionOrderDao;
import app.dao.MyOrderCourierDao;
import app.order.OrderCourierViewModelFactory;
import com.app.peshkariki.Fragment.ordercourierfragment.OrderCourierFragment;

public final class OrderCourierFragmentInjector {
  /**
   * A MyOrderCourierDao is stored in the field named balanceDao.
   */
  public static void injectBalanceDao(OrderCourierFragment instance, MyOrderCourierDao balanceDao) {
    instance.balanceDao = balanceDao;
  }

  /**
   * An InstructionOrderDao is stored in the field named orderCourierDao.
   */
  public static void injectOrderCourierDao(OrderCourierFragment instance, InstructionOrderDao orderCourierDao) {
    instance.orderCourierDao = orderCourierDao;
  }

  public static void injectViewModelFactory(OrderCourierFragment instance, OrderCourierViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
