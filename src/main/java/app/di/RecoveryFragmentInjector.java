/*
 * Assigns the app.factory ViewModelFactory to the factory field of a RecoveryFragment.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.recovery.RecoveryFragment;

public final class RecoveryFragmentInjector {
  public static void injectViewModelFactory(RecoveryFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
