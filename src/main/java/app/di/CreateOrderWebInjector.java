/*
 * Stores app.factory's ViewModelFactory, shared with the confirm and login screens, in
 * CreateOrderWeb's public factory field.
 */
package app.di;

import app.factory.ViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.createOrderWeb.CreateOrderWeb;

public final class CreateOrderWebInjector {
  public static void injectViewModelFactory(CreateOrderWeb instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
