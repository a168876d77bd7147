/*
 * Same as the LocationChangeFragment assignment: app.ordercreation's ViewModelFactory goes into
 * LocationChangeWithoutRegistrationFragment's public viewModelFactory field.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.ordercreation.location.LocationChangeWithoutRegistrationFragment;

public final class LocationChangeWithoutRegistrationFragmentInjector {
  public static void injectViewModelFactory(LocationChangeWithoutRegistrationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
