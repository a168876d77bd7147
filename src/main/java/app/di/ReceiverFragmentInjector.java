/*
 * Stores the app.factory ViewModelFactory in the factory field of a ReceiverFragment.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.receiver.ReceiverFragment;

public final class ReceiverFragmentInjector {
  public static void injectViewModelFactory(ReceiverFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
