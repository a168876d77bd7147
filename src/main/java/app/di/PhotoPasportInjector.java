/*
 * Puts a ProfileViewModelFactory into the factory field of a PhotoPasport fragment by direct
 * assignment.
 */
package app.di;

import app.profile.viewmodel.ProfileViewModelFactory;
import com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto.PhotoPasport;

public final class PhotoPasportInjector {
  public static void injectViewModelFactory(PhotoPasport instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }
}
