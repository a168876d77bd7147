/*
 * Assigns the FenteNorViewModelFactory to FenteNorFragment's public factory field; the injector
 * keeps no reference itself.
 */
package app.di;

import app.fentenor.FenteNorViewModelFactory;
import com.app.peshkariki.Fragment.fenteNor.FenteNorFragment;

public final class FenteNorFragmentInjector {
  public static void injectViewModelFactory(FenteNorFragment instance, FenteNorViewModelFactory factory) {
    instance.factory = factory;
  }
}
