/*
 * Fills three fields of ProfileCourierEdit, one setter each and in any order: the app.factory
 * ViewModelFactory, a SettingsDao and an ApiService.
 */
package app.di;

import app.api.ApiService;
import app.dao.SettingsDao;
import app.factory.ViewModelFactory;
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEdit;

public final class ProfileCourierEditInjector {
  public static void injectAuthViewModelFactory(ProfileCourierEdit instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSettingsDao(ProfileCourierEdit instance, SettingsDao dataProvider) {
    instance.dataProvider = dataProvider;
  }

  /**
   * The ApiService is stored in the field named resourceProvider.
   */
  public static void injectSessionManager(ProfileCourierEdit instance, ApiService resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
