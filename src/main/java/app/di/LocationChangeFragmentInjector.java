/*
 * Writes app.ordercreation's ViewModelFactory, shared with AdditionalServicesFragment, into
 * LocationChangeFragment's public viewModelFactory field.
 */
package app.di;

import app.ordercreation.ViewModelFactory;
import com.app.peshkariki.Fragment.ordercreation.location.LocationChangeFragment;

public final class LocationChangeFragmentInjector {
  public static void injectViewModelFactory(LocationChangeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
