/*
 * Assigns the order-creation ViewModelFactory to an OrderCreationWithoutRegistrationFragment. The
 * field must be public because the fragment sits in another package.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationWithoutRegistrationFragment;

public final class OrderCreationWithoutRegistrationFragmentInjector {
  public static void injectViewModelFactory(OrderCreationWithoutRegistrationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
