/*
 * Stores a DutyViewModelFactory in the factory field of a RendaVanFragment.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import app.rendavan.RendaVanFragment;

public final class RendaVanRouterInjector {
  public static void injectViewModelFactory(RendaVanFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
