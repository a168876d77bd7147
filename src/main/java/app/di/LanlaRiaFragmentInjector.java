/*
 * Stores app.viewmodel3's ViewModelFactory, not ViewModelFactory2, in LanlaRiaFragment's public
 * factory field.
 */
package app.di;

import app.viewmodel3.ViewModelFactory;
import com.app.peshkariki.Fragment.lanlaRia.LanlaRiaFragment;

public final class LanlaRiaFragmentInjector {
  public static void injectViewModelFactory(LanlaRiaFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
