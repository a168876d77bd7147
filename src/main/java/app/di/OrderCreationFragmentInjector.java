/*
 * Assigns the order-creation ViewModelFactory to an OrderCreationFragment's viewModelFactory
 * field, replacing any earlier value.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationFragment;

public final class OrderCreationFragmentInjector {
  public static void injectViewModelFactory(OrderCreationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
