/*
 * Stores ProfileViewModelFactory in OnlineProfile's public factory field, the same type
 * OnlineAvatar and CameraFragment receive.
 */
package app.di;

import app.profile.viewmodel.ProfileViewModelFactory;
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfile;

public final class OnlineProfileInjector {
  public static void injectViewModelFactory(OnlineProfile instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }
}
