/*
 * Writes a TicketViewModelFactory into the factory field of the app.tickets2 TicketsFragment.
 */
package app.di;

import app.tickets2.TicketViewModelFactory;
import app.tickets2.TicketsFragment;

public final class TicketsFragmentInjector {
  public static void injectViewModelFactory(TicketsFragment instance, TicketViewModelFactory factory) {
    instance.factory = factory;
  }
}
