/*
 * Supplies the order-creation ViewModelFactory to an OrderConfirmationFragment by writing it
 * straight into the fragment's public field.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationFragment;

public final class OrderConfirmationFragmentInjector {
  public static void injectViewModelFactory(OrderConfirmationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
