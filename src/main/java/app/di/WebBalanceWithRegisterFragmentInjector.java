/*
 * Gives a WebBalanceWithRegisterFragment the app.ordercreation ViewModelFactory by writing its
 * viewModelFactory field directly; each call replaces the previous value.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.WebBalanceWithRegisterFragment;

public final class WebBalanceWithRegisterFragmentInjector {
  public static void injectViewModelFactory(WebBalanceWithRegisterFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
