/*
 * Puts a ViewModelFactory2 into the factory field of an OrderDetailsDialog by direct assignment.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.Fragment.orderDetailsDialog.OrderDetailsDialog;

public final class OrderDetailsDialogInjector {
  public static void injectViewModelFactory(OrderDetailsDialog instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
