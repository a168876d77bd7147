package app.di;

import app.duty.DutyViewModelFactory;
import noduty.NoDutyFragment;

public final class NoDutyFragmentInjector {
  public static void injectFactory(NoDutyFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
