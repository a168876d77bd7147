/*
 * Gives a TicketRootFragment its TicketViewModelFactory by assigning the viewModelFactory field
 * directly, replacing any earlier value.
 */
package app.di;

import app.tickets2.TicketViewModelFactory;
import com.app.peshkariki.Fragment.ticketsNew.ticketRoot.TicketRootFragment;

public final class TicketRootFragmentInjector {
  public static void injectViewModelFactory(TicketRootFragment instance, TicketViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
