/*
 * Sets the two injected members of an OrdersListClientFragment, a ViewModelFactory2 and a
 * RepositoryRetrofit, each through its own setter that assigns one public field.
 */
package app.di;

import app.repository.RepositoryRetrofit;
import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.Fragment.ordersListClient.OrdersListClientFragment;

public final class OrdersListClientFragmentInjector {
  public static void injectViewModelFactory(OrdersListClientFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }

  public static void injectRepository(OrdersListClientFragment instance, RepositoryRetrofit repository) {
    instance.repository = repository;
  }
}
