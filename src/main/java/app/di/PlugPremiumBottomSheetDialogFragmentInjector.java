/*
 * Writes the app.viewmodel3 ViewModelFactory, not ViewModelFactory2, into the factory field of a
 * PlugPremiumBottomSheetDialogFragment.
 */
package app.di;

import app.viewmodel3.ViewModelFactory;
import com.app.peshkariki.newPesh.main.testFragmentFilter.PlugPremiumBottomSheetDialogFragment;

public final class PlugPremiumBottomSheetDialogFragmentInjector {
  public static void injectViewModelFactory(PlugPremiumBottomSheetDialogFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
