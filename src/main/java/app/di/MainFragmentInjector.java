package app.di;

import app.orders2.StateHolder;
import app.tickets2.TicketViewModelFactory;
import com.app.peshkariki.MainFragment;

public final class MainFragmentInjector {
  public static void injectFactory(MainFragment instance, TicketViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectActiveOrdersIndicatorHolder(MainFragment instance, StateHolder activeOrdersIndicatorHolder) {
    instance.activeOrdersIndicatorHolder = activeOrdersIndicatorHolder;
  }
}
