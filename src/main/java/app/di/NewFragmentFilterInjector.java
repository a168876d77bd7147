/*
 * Writes ViewModelFactory2 into the public factory field of NewFragmentFilter; a later call
 * replaces the earlier value.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.newPesh.main.testFragmentFilter.NewFragmentFilter;

public final class NewFragmentFilterInjector {
  public static void injectViewModelFactory(NewFragmentFilter instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
