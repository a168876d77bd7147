/*
 * Produces the OkHttpClient for Dagger. It resolves SharedPreferences and a TokenErrorInterceptor
 * from providers and passes them to NetworkModule.provideHttpClient. The static provideHttpClient
 * is the single path used by get() and by direct callers, and it rejects a null client.
 */
package app.di;

import android.content.SharedPreferences;
import app.di2.NetworkModule;
import app.network.interceptor.TokenErrorInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class ServiceModuleClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<TokenErrorInterceptor> tokenErrorInterceptorProvider;

  public ServiceModuleClientFactory(NetworkModule module, Provider<SharedPreferences> preferencesProvider, Provider<TokenErrorInterceptor> tokenErrorInterceptorProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.tokenErrorInterceptorProvider = tokenErrorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each get() resolves both providers again and calls the module anew.
    return provideHttpClient(module, preferencesProvider.get(), tokenErrorInterceptorProvider.get());
  }

  public static ServiceModuleClientFactory create(NetworkModule module, Provider<SharedPreferences> preferencesProvider, Provider<TokenErrorInterceptor> tokenErrorInterceptorProvider) {
    return new ServiceModuleClientFactory(module, preferencesProvider, tokenErrorInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, SharedPreferences preferences, TokenErrorInterceptor tokenErrorInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(preferences, tokenErrorInterceptor));
  }
}
