package app.di;

import app.tickets.TicketsCloseQuestionsFragment;
import app.tickets2.TicketViewModelFactory;

public final class TicketsCloseQuestionsFragmentInjector {
  public static void injectFactory(TicketsCloseQuestionsFragment instance, TicketViewModelFactory factory) {
    instance.factory = factory;
  }
}
