/*
 * Hands an OrderConfirmationWithoutRegistrationFragment its order-creation ViewModelFactory by
 * plain field assignment; there is no null check, so a null argument is stored as is.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationWithoutRegistrationFragment;

public final class OrderConfirmationWithoutRegistrationFragmentInjector {
  public static void injectViewModelFactory(OrderConfirmationWithoutRegistrationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
