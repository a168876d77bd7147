/*
 * Writes an OrderViewModelFactory into the viewModelFactory field of the customer OrderCreate
 * fragment.
 */
package app.di;

import app.order.create.OrderViewModelFactory;
import com.app.peshkariki.Fragment.Customer.OrderCreate;

public final class OrderCreateInjector {
  public static void injectViewModelFactory(OrderCreate instance, OrderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
