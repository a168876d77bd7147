/*
 * Gives an OrderCreationCodeInputFragment two distinct factories: the order-creation one goes into
 * viewModelFactory and the app.factory one into factory. Fully qualified names keep the two
 * same-named types apart.
 */
package app.di;

import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputFragment;

public final class OrderCreationCodeInputFragmentInjector {
  public static void injectViewModelFactory(OrderCreationCodeInputFragment instance, app.ordercreation.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAuthViewModelFactory(OrderCreationCodeInputFragment instance, app.factory.ViewModelFactory factory) {
    instance.factory = factory;
  }
}
