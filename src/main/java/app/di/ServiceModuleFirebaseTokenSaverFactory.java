/*
 * Creates a FirebaseTokenSaver from a SettingsDao via NetworkModule.provideFirebaseTokenSaver. The
 * saver is the type that ServiceModuleTokenErrorInterceptorFactory takes as one of its inputs.
 */
package app.di;

import app.dao.SettingsDao;
import app.di2.NetworkModule;
import app.services.FirebaseTokenSaver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModuleFirebaseTokenSaverFactory implements Factory<FirebaseTokenSaver> {
  private final NetworkModule module;

  private final Provider<SettingsDao> settingsDaoProvider;

  public ServiceModuleFirebaseTokenSaverFactory(NetworkModule module, Provider<SettingsDao> settingsDaoProvider) {
    this.module = module;
    this.settingsDaoProvider = settingsDaoProvider;
  }

  @Override
  public FirebaseTokenSaver get() {
    // The SettingsDao is fetched on every call and passed straight through; a null saver from the
    // module throws NullPointerException.
    return provideFirebaseTokenSaver(module, settingsDaoProvider.get());
  }

  public static ServiceModuleFirebaseTokenSaverFactory create(NetworkModule module, Provider<SettingsDao> settingsDaoProvider) {
    return new ServiceModuleFirebaseTokenSaverFactory(module, settingsDaoProvider);
  }

  public static FirebaseTokenSaver provideFirebaseTokenSaver(NetworkModule instance, SettingsDao settingsDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseTokenSaver(settingsDao));
  }
}
