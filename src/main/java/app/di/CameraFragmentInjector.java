/*
 * Assigns ProfileViewModelFactory, also given to the profile screens, to CameraFragment's public
 * viewModelFactory field.
 */
package app.di;

import app.profile.viewmodel.ProfileViewModelFactory;
import com.app.peshkariki.Fragment.CameraFragment;

public final class CameraFragmentInjector {
  public static void injectViewModelFactory(CameraFragment instance, ProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
