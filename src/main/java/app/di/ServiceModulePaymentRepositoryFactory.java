/*
 * Supplies a NotificationRepository, built by NetworkModule.provideApiDatasource from an
 * ApiService obtained through a provider. The bound type is NotificationRepository, as the Factory
 * type argument shows.
 */
package app.di;

import app.api.ApiService;
import app.data.NotificationRepository;
import app.di2.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModulePaymentRepositoryFactory implements Factory<NotificationRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModulePaymentRepositoryFactory(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideApiDatasource(module, apiServiceProvider.get());
  }

  public static ServiceModulePaymentRepositoryFactory create(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    return new ServiceModulePaymentRepositoryFactory(module, apiServiceProvider);
  }

  public static NotificationRepository provideApiDatasource(NetworkModule instance, ApiService apiService) {
    // A null repository from the module raises NullPointerException at this point, so dependents
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiDatasource(apiService));
  }
}
