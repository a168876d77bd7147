/*
 * Writes DutyViewModelFactory into NoDutyFragment's public factory field by direct assignment.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import noduty.NoDutyFragment;

public final class DutyScheduleFragmentInjector {
  public static void injectViewModelFactory(NoDutyFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
