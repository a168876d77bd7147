/*
 * Sets a WithdrawMoneyBottomSheetDialogFragment's viewModelFactory field to the given
 * app.viewmodel2 ViewModelFactory, overwriting any value set before.
 */
package app.di;

import app.viewmodel2.ViewModelFactory;
import app.withdraw.WithdrawMoneyBottomSheetDialogFragment;

public final class WithdrawMoneyBottomSheetDialogFragmentInjector {
  public static void injectViewModelFactory(WithdrawMoneyBottomSheetDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
