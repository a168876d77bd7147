/*
 * Fills the public factory field of MelviMex with the given MelviMexViewModelFactory by direct
 * assignment.
 */
package app.di;

import app.melvimex.MelviMexViewModelFactory;
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMex;

public final class OnlineAddCardInjector {
  public static void injectViewModelFactory(MelviMex instance, MelviMexViewModelFactory factory) {
    instance.factory = factory;
  }
}
