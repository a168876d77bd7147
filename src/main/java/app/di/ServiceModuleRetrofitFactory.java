/*
 * Assembles a RepositoryRetrofit from four dependencies: a ConnectivityChecker, a SettingsDao, an
 * ApiService and SharedPreferences. The constructor and create only capture the providers. get()
 * resolves all four and passes them by position through the static helper to
 * NetworkModule.provideSessionRepository, and the helper adds the null check.
 */
package app.di;

import android.content.SharedPreferences;
import app.api.ApiService;
import app.dao.SettingsDao;
import app.di2.NetworkModule;
import app.network.ConnectivityChecker;
import app.repository.RepositoryRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModuleRetrofitFactory implements Factory<RepositoryRetrofit> {
  private final NetworkModule module;

  private final Provider<ConnectivityChecker> netManagerProvider;
  private final Provider<SettingsDao> settingsDaoProvider;
  private final Provider<ApiService> apiServiceProvider;
  /**
   * Holds the source of Android SharedPreferences; despite the manager name, the provided type is
   * plain SharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferenceManagerProvider;

  public ServiceModuleRetrofitFactory(NetworkModule module, Provider<ConnectivityChecker> netManagerProvider, Provider<SettingsDao> settingsDaoProvider, Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferenceManagerProvider) {
    this.module = module;
    this.netManagerProvider = netManagerProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public RepositoryRetrofit get() {
    // Lookups happen in argument order (network checker, settings, API service, preferences), and
    // an exception from any provider aborts the remaining ones.
    return provideSessionRepository(module, netManagerProvider.get(), settingsDaoProvider.get(), apiServiceProvider.get(), sharedPreferenceManagerProvider.get());
  }

  public static ServiceModuleRetrofitFactory create(NetworkModule module, Provider<ConnectivityChecker> netManagerProvider, Provider<SettingsDao> settingsDaoProvider, Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferenceManagerProvider) {
    return new ServiceModuleRetrofitFactory(module, netManagerProvider, settingsDaoProvider, apiServiceProvider, sharedPreferenceManagerProvider);
  }

  public static RepositoryRetrofit provideSessionRepository(NetworkModule instance, ConnectivityChecker netManager, SettingsDao settingsDao, ApiService apiService, SharedPreferences sharedPreferenceManager) {
    // The module method provideSessionRepository returns the RepositoryRetrofit; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(netManager, settingsDao, apiService, sharedPreferenceManager));
  }
}
