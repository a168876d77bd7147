/*
 * Writes the app.factory ViewModelFactory into the factory field of a RegistrationFragment,
 * replacing any earlier value.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.registration.RegistrationFragment;

public final class RegistrationFragmentInjector {
  public static void injectViewModelFactory(RegistrationFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
