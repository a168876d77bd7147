/*
 * Writes a ViewModelFactory2 into the viewModelFactory field of an AlleTraOrdersFragment,
 * replacing any previous value.
 */
package app.di;

import app.alletra.AlleTraOrdersFragment;
import app.viewmodel3.ViewModelFactory2;

public final class OrdersOverviewFragmentInjector {
  public static void injectViewModelFactory(AlleTraOrdersFragment instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
