package app.di;

import app.duty.DutyViewModelFactory;
import app.duty.page.DutyPageFragment;

public final class DutyPageFragmentInjector {
  public static void injectFactory(DutyPageFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
