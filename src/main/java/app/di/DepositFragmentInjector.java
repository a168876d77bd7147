/*
 * Stores app.deposits' DepositsViewModelFactory in the factory field of app.deposit.bonus's
 * DepositFragment.
 */
package app.di;

import app.deposit.bonus.DepositFragment;
import app.deposits.DepositsViewModelFactory;

public final class DepositFragmentInjector {
  public static void injectViewModelFactory(DepositFragment instance, DepositsViewModelFactory factory) {
    instance.factory = factory;
  }
}
