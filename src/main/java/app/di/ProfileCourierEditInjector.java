package app.di;

import app.api.ApiService;
import app.dao.SettingsDao;
import app.factory.ViewModelFactory;
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEdit;

public final class ProfileCourierEditInjector {
  public static void injectFactory(ProfileCourierEdit instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectDataProvider(ProfileCourierEdit instance, SettingsDao dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectResourceProvider(ProfileCourierEdit instance, ApiService resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
