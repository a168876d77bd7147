/*
 * Assigns app.viewmodel3's ViewModelFactory2 to the public factory field of
 * ClientPromoCodeFragment; nothing else is set.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.newPesh.main.clientPromoCode.ClientPromoCodeFragment;

public final class ClientPromoCodeFragmentInjector {
  public static void injectViewModelFactory(ClientPromoCodeFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
