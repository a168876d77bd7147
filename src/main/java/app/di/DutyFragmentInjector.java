package app.di;

import app.duty.DutyViewModelFactory;
import app.duty3.DutyFragment;

public final class DutyFragmentInjector {
  public static void injectFactory(DutyFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
