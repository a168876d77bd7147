/*
 * Produces a RetrofitApi from SharedPreferences and an OkHttpClient via
 * NetworkModule.provideRetrofitApi. The client is the type ServiceModuleClientFactory binds, and
 * the RetrofitApi is what OrderTrackingDatasourceFactory consumes. This places it between the HTTP
 * client and the tracking datasource.
 */
package app.di;

import android.content.SharedPreferences;
import app.di2.NetworkModule;
import app.retrofit.RetrofitApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class ServiceModuleWebSocketServiceFactory implements Factory<RetrofitApi> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<OkHttpClient> clientProvider;

  public ServiceModuleWebSocketServiceFactory(NetworkModule module, Provider<SharedPreferences> preferencesProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitApi get() {
    // Preferences are fetched before the client, and both are looked up anew on each call; a null
    // API object throws NullPointerException.
    return provideRetrofitApi(module, preferencesProvider.get(), clientProvider.get());
  }

  public static ServiceModuleWebSocketServiceFactory create(NetworkModule module, Provider<SharedPreferences> preferencesProvider, Provider<OkHttpClient> clientProvider) {
    return new ServiceModuleWebSocketServiceFactory(module, preferencesProvider, clientProvider);
  }

  public static RetrofitApi provideRetrofitApi(NetworkModule instance, SharedPreferences preferences, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitApi(preferences, client));
  }
}
