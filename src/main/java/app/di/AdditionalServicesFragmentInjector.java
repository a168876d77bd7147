/*
 * Puts app.ordercreation's ViewModelFactory into AdditionalServicesFragment's viewModelFactory
 * field; LocationChangeFragment is handed the same factory type.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesFragment;

public final class AdditionalServicesFragmentInjector {
  public static void injectViewModelFactory(AdditionalServicesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
