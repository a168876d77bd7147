/*
 * Assigns DutyViewModelFactory to DutyRootFragment's public factory field; calling again replaces
 * the stored factory.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import com.app.peshkariki.Fragment.duty.root.DutyRootFragment;

public final class DutyRootFragmentInjector {
  public static void injectViewModelFactory(DutyRootFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
