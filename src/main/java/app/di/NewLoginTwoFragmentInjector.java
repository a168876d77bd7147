/*
 * Assigns app.factory's ViewModelFactory, shared with the confirm fragments, to
 * NewLoginTwoFragment's public factory field.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.NewLoginTwoFragment;

public final class NewLoginTwoFragmentInjector {
  public static void injectViewModelFactory(NewLoginTwoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
