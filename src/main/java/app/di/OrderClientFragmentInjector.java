/*
 * Writes OrderClientViewModelFactory into OrderClientFragment's public factory field; nothing is
 * validated, so null is stored as given.
 */
package app.di;

import app.orderclient.OrderClientViewModelFactory;
import com.app.peshkariki.Fragment.orderclient.OrderClientFragment;

public final class OrderClientFragmentInjector {
  public static void injectViewModelFactory(OrderClientFragment instance, OrderClientViewModelFactory factory) {
    instance.factory = factory;
  }
}
