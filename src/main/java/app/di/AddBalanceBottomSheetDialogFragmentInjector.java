/*
 * Hands AddBalanceBottomSheetDialogFragment the ViewModelFactory from app.viewmodel2 by writing it
 * straight into the fragment's public viewModelFactory field.
 */
package app.di;

import app.viewmodel2.ViewModelFactory;
import com.app.peshkariki.newPesh.main.balance.bankCard.addBalance.AddBalanceBottomSheetDialogFragment;

public final class AddBalanceBottomSheetDialogFragmentInjector {
  public static void injectViewModelFactory(AddBalanceBottomSheetDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
