package app.di;

import activeOrders.ActiveOrdersFragment;
import app.viewmodel3.ViewModelFactory2;

public final class ActiveOrdersFragmentInjector {
  public static void injectFactory(ActiveOrdersFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
