/*
 * Assigns ProfileViewModelFactory to OnlineAvatar's public factory field, as for the other profile
 * screens.
 */
package app.di;

import app.profile.viewmodel.ProfileViewModelFactory;
import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatar;

public final class OnlineAvatarInjector {
  public static void injectViewModelFactory(OnlineAvatar instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }
}
