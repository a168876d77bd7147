/*
 * Fills both factory fields of an OrderCreationCodeInputWithoutRegistrationFragment. The two
 * ViewModelFactory types come from different packages, so each parameter is fully qualified. The
 * setters write separate fields and can run in either order.
 */
package app.di;

import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputWithoutRegistrationFragment;

public final class OrderCreationCodeInputWithoutRegistrationFragmentInjector {
  public static void injectViewModelFactory(OrderCreationCodeInputWithoutRegistrationFragment instance, app.ordercreation.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAuthViewModelFactory(OrderCreationCodeInputWithoutRegistrationFragment instance, app.factory.ViewModelFactory factory) {
    instance.factory = factory;
  }
}
