/*
 * Stores the BottomSheetFastSearchViewModelFactory in the public factory field of
 * BottomSheetFastSearchFragment; the injector holds no state and only assigns.
 */
package app.di;

import app.fastsearch.BottomSheetFastSearchViewModelFactory;
import com.app.peshkariki.Fragment.bottomSheetFastSearchFargment.BottomSheetFastSearchFragment;

public final class BottomSheetFastSearchFragmentInjector {
  public static void injectViewModelFactory(BottomSheetFastSearchFragment instance, BottomSheetFastSearchViewModelFactory factory) {
    instance.factory = factory;
  }
}
