/*
 * Fills the factory field of app.duty.page's DutyPageFragment with the given DutyViewModelFactory.
 */
package app.di;

import app.duty.DutyViewModelFactory;
import app.duty.page.DutyPageFragment;

public final class DutyDetailPresenterInjector {
  public static void injectViewModelFactory(DutyPageFragment instance, DutyViewModelFactory factory) {
    instance.factory = factory;
  }
}
