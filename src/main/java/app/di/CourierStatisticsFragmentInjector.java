package app.di;

import app.viewmodel3.ViewModelFactory2;
import calnetor.CourierStatisticsFragment;

public final class CourierStatisticsFragmentInjector {
  public static void injectFactory(CourierStatisticsFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
