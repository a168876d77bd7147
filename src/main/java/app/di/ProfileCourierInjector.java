/*
 * Injects five dependencies into a ProfileCourier fragment through separate setters, each
 * assigning one public field: two view-model factories, an ApiService, a SettingsDao and a
 * LocationWorkScheduler. The setters share no state, so they may run in any order, but each must
 * run before the fragment reads its field.
 */
package app.di;

import app.api.ApiService;
import app.dao.SettingsDao;
import app.location.LocationWorkScheduler;
import app.profile.viewmodel.ProfileViewModelFactory;
import app.ui.courier.CourierViewModelFactory;
import com.app.peshkariki.Fragment.profileCourier.ProfileCourier;

public final class ProfileCourierInjector {
  public static void injectProfileViewModelFactory(ProfileCourier instance, ProfileViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSessionManager(ProfileCourier instance, ApiService api) {
    instance.api = api;
  }

  public static void injectSettingsDao(ProfileCourier instance, SettingsDao settingsDao) {
    instance.settingsDao = settingsDao;
  }

  /**
   * The CourierViewModelFactory goes into a field separate from the ProfileViewModelFactory set
   * above, so both factories coexist.
   */
  public static void injectCourierViewModelFactory(ProfileCourier instance, CourierViewModelFactory viewModelProfileCourierFactory) {
    instance.viewModelProfileCourierFactory = viewModelProfileCourierFactory;
  }

  public static void injectLocationService(ProfileCourier instance, LocationWorkScheduler courierCoordinatesTrackStarter) {
    instance.courierCoordinatesTrackStarter = courierCoordinatesTrackStarter;
  }
}
