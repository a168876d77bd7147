/*
 * Stores app.viewmodel2's ViewModelFactory, the type AddBalanceBottomSheetDialogFragment also
 * receives, in NewBalanceFragment's viewModelFactory field.
 */
package app.di;

import app.viewmodel2.ViewModelFactory;
import com.app.peshkariki.newPesh.main.balance.main.NewBalanceFragment;

public final class NewBalanceFragmentInjector {
  public static void injectViewModelFactory(NewBalanceFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
