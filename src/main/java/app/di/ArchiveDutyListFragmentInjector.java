package app.di;

import app.archive.ArchiveDutyListFragment;
import app.duty.DutyViewModelFactory;

public final class ArchiveDutyListFragmentInjector {
  public static void injectFactory(ArchiveDutyListFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
