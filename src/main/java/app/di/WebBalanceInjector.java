/*
 * Stores the given ApiService in a WebBalance's dependency field by direct assignment.
 */
package app.di;

import app.api.ApiService;
import com.app.peshkariki.Fragment.webbalance.WebBalance;

public final class WebBalanceInjector {
  public static void injectSessionManager(WebBalance instance, ApiService dependency) {
    instance.dependency = dependency;
  }
}
