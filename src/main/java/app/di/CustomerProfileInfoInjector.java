/*
 * Assigns ProfileViewModelFactory, the type the camera and online profile screens also get, to
 * CustomerProfileInfo's public factory field.
 */
package app.di;

import app.profile.viewmodel.ProfileViewModelFactory;
import com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo.CustomerProfileInfo;

public final class CustomerProfileInfoInjector {
  public static void injectViewModelFactory(CustomerProfileInfo instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }
}
