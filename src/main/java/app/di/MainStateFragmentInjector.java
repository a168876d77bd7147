/*
 * Fills two fields of MyOrdersClientFragment: app.orders2's StateHolder, the type MainFragment
 * also gets, into activeOrdersIndicatorHolder, and ViewModelFactory2 into factory; the two
 * assignments are independent.
 */
package app.di;

import app.orders2.StateHolder;
import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList.MyOrdersClientFragment;

public final class MainStateFragmentInjector {
  public static void injectStateHolder(MyOrdersClientFragment instance, StateHolder activeOrdersIndicatorHolder) {
    instance.activeOrdersIndicatorHolder = activeOrdersIndicatorHolder;
  }

  public static void injectViewModelFactory(MyOrdersClientFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
