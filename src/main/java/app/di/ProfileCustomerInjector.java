package app.di;

import app.api.ApiService;
import app.profile.viewmodel.ProfileViewModelFactory;
import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.Fragment.profilecustomer.ProfileCustomer;

public final class ProfileCustomerInjector {
  public static void injectFactory(ProfileCustomer instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectApiService(ProfileCustomer instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectFactoryProfileCustomer(ProfileCustomer instance, ViewModelFactory2 factoryProfileCustomer) {
    instance.factoryProfileCustomer = factoryProfileCustomer;
  }
}
