/*
 * Writes app.viewmodel3's ViewModelFactory2 into AutoAssignmentFragment's public viewModelFactory
 * field; nothing is created or checked here.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.Fragment.autoAssignment.AutoAssignmentFragment;

public final class AutoAssignmentFragmentInjector {
  public static void injectViewModelFactory(AutoAssignmentFragment instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
