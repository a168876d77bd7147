/*
 * Sets two public fields of MainFragment: app.tickets2's TicketViewModelFactory into factory, and
 * app.orders2's StateHolder, the type DataModuleStateHolderFactory supplies, into
 * activeOrdersIndicatorHolder.
 */
package app.di;

import app.orders2.StateHolder;
import app.tickets2.TicketViewModelFactory;
import com.app.peshkariki.MainFragment;

public final class MainFragmentInjector {
  public static void injectViewModelFactory(MainFragment instance, TicketViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectStateHolder(MainFragment instance, StateHolder activeOrdersIndicatorHolder) {
    instance.activeOrdersIndicatorHolder = activeOrdersIndicatorHolder;
  }
}
