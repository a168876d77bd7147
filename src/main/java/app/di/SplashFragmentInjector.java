/*
 * Assigns the given app.factory ViewModelFactory to a SplashFragment's factory field, replacing
 * any previous value.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newTwoAuth.splash.SplashFragment;

public final class SplashFragmentInjector {
  public static void injectViewModelFactory(SplashFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
