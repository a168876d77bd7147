/*
 * Stores app.factory's ViewModelFactory, distinct from the same-named classes in other packages,
 * in ConfirmEmailFragment's factory field.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmEmailFragment;

public final class ConfirmEmailFragmentInjector {
  public static void injectViewModelFactory(ConfirmEmailFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
