/*
 * Assigns the app.factory ViewModelFactory to a RecoveryNewPassFragment, whose field is named
 * viewModelFactory rather than factory.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.recoveryNewPass.RecoveryNewPassFragment;

public final class RecoveryNewPassFragmentInjector {
  public static void injectViewModelFactory(RecoveryNewPassFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
