/*
 * Assigns an app.factory ViewModelFactory to a WorkInStateFragment's factory field, replacing any
 * earlier value.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.Fragment.workInState.WorkInStateFragment;

public final class WorkInStateFragmentInjector {
  public static void injectViewModelFactory(WorkInStateFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
