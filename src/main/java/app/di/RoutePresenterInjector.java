/*
 * Stores a DepositsViewModelFactory in the factory field of a RublesFragment.
 */
package app.di;

import app.deposit.rubles.RublesFragment;
import app.deposits.DepositsViewModelFactory;

public final class RoutePresenterInjector {
  public static void injectViewModelFactory(RublesFragment instance, DepositsViewModelFactory factory) {
    instance.factory = factory;
  }
}
