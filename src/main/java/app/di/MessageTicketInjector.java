/*
 * Writes ticket.TicketViewModelFactory, not app.tickets2's class of that name, into
 * MessageTicket's viewModelFactoryMessageTicket field.
 */
package app.di;

import com.app.peshkariki.Fragment.Ticket.MessageTicket;
import ticket.TicketViewModelFactory;

public final class MessageTicketInjector {
  public static void injectViewModelFactory(MessageTicket instance, TicketViewModelFactory viewModelFactoryMessageTicket) {
    instance.viewModelFactoryMessageTicket = viewModelFactoryMessageTicket;
  }
}
