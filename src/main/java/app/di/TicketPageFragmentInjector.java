/*
 * Writes a TicketViewModelFactory into the factory field of the app.tickets3 TicketsFragment.
 */
package app.di;

import app.tickets2.TicketViewModelFactory;
import app.tickets3.TicketsFragment;

public final class TicketPageFragmentInjector {
  public static void injectViewModelFactory(TicketsFragment instance, TicketViewModelFactory factory) {
    instance.factory = factory;
  }
}
