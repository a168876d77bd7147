/*
 * Writes ViewModelFactory2 into the public factory field of CourierStatisticsFragment from the
 * calnetor package.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import calnetor.CourierStatisticsFragment;

public final class MainPageFragmentInjector {
  public static void injectViewModelFactory(CourierStatisticsFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
