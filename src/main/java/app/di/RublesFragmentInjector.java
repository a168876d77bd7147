package app.di;

import app.deposit.rubles.RublesFragment;
import app.deposits.DepositsViewModelFactory;

public final class RublesFragmentInjector {
  public static void injectFactory(RublesFragment instance, DepositsViewModelFactory factory) {
    instance.factory = factory;
  }
}
