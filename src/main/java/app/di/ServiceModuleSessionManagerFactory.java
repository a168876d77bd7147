/*
 * Provides the ApiService by calling NetworkModule.provideApiService, which takes no inputs.
 * Several other factories here take a Provider<ApiService>, the type this one binds.
 */
package app.di;

import app.api.ApiService;
import app.di2.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleSessionManagerFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public ServiceModuleSessionManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ServiceModuleSessionManagerFactory create(NetworkModule module) {
    return new ServiceModuleSessionManagerFactory(module);
  }

  public static ApiService provideApiService(NetworkModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
