/*
 * Fills ActiveOrdersFragment's public factory field with app.viewmodel3's ViewModelFactory2, by
 * plain assignment.
 */
package app.di;

import activeOrders.ActiveOrdersFragment;
import app.viewmodel3.ViewModelFactory2;

public final class CustomerFragmentInjector {
  public static void injectViewModelFactory(ActiveOrdersFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
