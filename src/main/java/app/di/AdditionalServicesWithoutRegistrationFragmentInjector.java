/*
 * Same assignment as for AdditionalServicesFragment: the app.ordercreation ViewModelFactory is
 * written into AdditionalServicesWithoutRegistrationFragment's public viewModelFactory field.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesWithoutRegistrationFragment;

public final class AdditionalServicesWithoutRegistrationFragmentInjector {
  public static void injectViewModelFactory(AdditionalServicesWithoutRegistrationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
