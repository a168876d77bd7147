/*
 * Stores DutyViewModelFactory in ArchiveDutyListFragment's public factory field, from the
 * app.archive package.
 */
package app.di;

import app.archive.ArchiveDutyListFragment;
import app.duty.DutyViewModelFactory;

public final class DutyListFragmentInjector {
  public static void injectViewModelFactory(ArchiveDutyListFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
