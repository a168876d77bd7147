/*
 * Assigns DutyViewModelFactory to DutyDetailFragment's public factory field, the same factory type
 * DutyDatesFragment receives.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import com.app.peshkariki.Fragment.duty.detail.DutyDetailFragment;

public final class DutyDetailFragmentInjector {
  public static void injectViewModelFactory(DutyDetailFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
