/*
 * Writes DutyViewModelFactory into the factory field of app.duty3's DutyFragment.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import app.duty3.DutyFragment;

public final class DutyFragmentInjector {
  public static void injectViewModelFactory(DutyFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
