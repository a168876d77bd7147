/*
 * Fills five public fields of MainActivity, one per static method, each independent of the others.
 * Note which field each method sets: injectTokenStore stores an app.api StateHolder in
 * logoutTriggerHolder, injectLocationService a LocationWorkScheduler in
 * courierCoordinatesTrackStarter, and injectFirebaseTokenSaver a FirebaseTokenSaver in
 * extraHolder.
 */
package app.di;

import app.api.StateHolder;
import app.dao.SettingsDao;
import app.location.LocationWorkScheduler;
import app.services.FirebaseTokenSaver;
import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.mainactivity.MainActivity;

public final class MainActivityInjector {
  public static void injectSettingsDao(MainActivity instance, SettingsDao settingsDao) {
    instance.settingsDao = settingsDao;
  }

  public static void injectViewModelFactory(MainActivity instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }

  public static void injectTokenStore(MainActivity instance, StateHolder logoutTriggerHolder) {
    instance.logoutTriggerHolder = logoutTriggerHolder;
  }

  public static void injectLocationService(MainActivity instance, LocationWorkScheduler courierCoordinatesTrackStarter) {
    instance.courierCoordinatesTrackStarter = courierCoordinatesTrackStarter;
  }

  public static void injectFirebaseTokenSaver(MainActivity instance, FirebaseTokenSaver extraHolder) {
    instance.extraHolder = extraHolder;
  }
}
