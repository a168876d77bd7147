/*
 * Assigns ViewModelFactory2 to MySolnoBexFragment's public factory field with a plain assignment.
 */
package app.di;

import app.solnobex.MySolnoBexFragment;
import app.viewmodel3.ViewModelFactory2;

public final class MySolnoBexFragmentInjector {
  public static void injectViewModelFactory(MySolnoBexFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
