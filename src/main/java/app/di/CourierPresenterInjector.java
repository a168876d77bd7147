/*
 * Fills RenriToFragment's public viewModelFactory field with the given RenriToViewModelFactory by
 * direct assignment.
 */
package app.di;

import renrito.RenriToFragment;
import renrito.RenriToViewModelFactory;

public final class CourierPresenterInjector {
  public static void injectViewModelFactory(RenriToFragment instance, RenriToViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
