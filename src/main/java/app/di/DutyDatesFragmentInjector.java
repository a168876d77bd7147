/*
 * Stores the DutyViewModelFactory in DutyDatesFragment's public factory field with a plain
 * assignment.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import duty.dates.DutyDatesFragment;

public final class DutyDatesFragmentInjector {
  public static void injectViewModelFactory(DutyDatesFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
