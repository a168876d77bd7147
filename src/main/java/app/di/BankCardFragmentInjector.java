/*
 * Fills the viewModelFactory field of BankCardBottomSheetDialogFragment with app.viewmodel2's
 * ViewModelFactory, by direct assignment.
 */
package app.di;

import app.bankcard.BankCardBottomSheetDialogFragment;
import app.viewmodel2.ViewModelFactory;

public final class BankCardFragmentInjector {
  public static void injectViewModelFactory(BankCardBottomSheetDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
