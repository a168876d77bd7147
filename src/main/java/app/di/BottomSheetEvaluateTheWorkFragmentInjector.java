/*
 * Writes ticket.TicketViewModelFactory into BottomSheetEvaluateTheWorkFragment's
 * viewModelFactoryMessageTicket field, the same factory type and field name MessageTicketInjector
 * fills.
 */
package app.di;

import com.app.peshkariki.Fragment.BottomSheetEvaluateTheWorkFragment;
import ticket.TicketViewModelFactory;

public final class BottomSheetEvaluateTheWorkFragmentInjector {
  public static void injectViewModelFactory(BottomSheetEvaluateTheWorkFragment instance, TicketViewModelFactory viewModelFactoryMessageTicket) {
    instance.viewModelFactoryMessageTicket = viewModelFactoryMessageTicket;
  }
}
