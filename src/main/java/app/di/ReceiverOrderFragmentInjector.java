/*
 * Stores the app.factory ViewModelFactory in the factory field of a ReceiverOrderFragment by
 * direct assignment.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.receiverOrder.ReceiverOrderFragment;

public final class ReceiverOrderFragmentInjector {
  public static void injectViewModelFactory(ReceiverOrderFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
