/*
 * Sets three fields on ProfileCustomer: a ProfileViewModelFactory into factory, an ApiService into
 * apiService and a ViewModelFactory2 into factoryProfileCustomer. The two factory types live side
 * by side in separate fields.
 */
package app.di;

import app.api.ApiService;
import app.profile.viewmodel.ProfileViewModelFactory;
import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.Fragment.profilecustomer.ProfileCustomer;

public final class ProfileCustomerInjector {
  public static void injectProfileViewModelFactory(ProfileCustomer instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSessionManager(ProfileCustomer instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectViewModelFactory(ProfileCustomer instance, ViewModelFactory2 factoryProfileCustomer) {
    instance.factoryProfileCustomer = factoryProfileCustomer;
  }
}
