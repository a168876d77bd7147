/*
 * Stores a TicketViewModelFactory in the factory field of a TicketsCloseQuestionsFragment by
 * direct assignment.
 */
package app.di;

import app.tickets.TicketsCloseQuestionsFragment;
import app.tickets2.TicketViewModelFactory;

public final class OrderRouterInjector {
  public static void injectViewModelFactory(TicketsCloseQuestionsFragment instance, TicketViewModelFactory factory) {
    instance.factory = factory;
  }
}
