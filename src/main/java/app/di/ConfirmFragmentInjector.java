/*
 * Assigns the same app.factory ViewModelFactory type that ConfirmEmailFragment gets to
 * ConfirmFragment's public factory field.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmFragment;

public final class ConfirmFragmentInjector {
  public static void injectViewModelFactory(ConfirmFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
