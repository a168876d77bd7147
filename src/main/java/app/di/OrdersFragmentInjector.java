/*
 * Injects a ViewModelFactory2 into the factory field of an OrdersFragment.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import velnerix.OrdersFragment;

public final class OrdersFragmentInjector {
  public static void injectViewModelFactory(OrdersFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
