package app.di;

import app.duty.DutyViewModelFactory;
import app.rendavan.RendaVanFragment;

public final class RendaVanFragmentInjector {
  public static void injectFactory(RendaVanFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
