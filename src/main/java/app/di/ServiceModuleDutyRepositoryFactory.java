/*
 * Creates the DutyRepository from three inputs, each pulled from its provider when get() runs: a
 * ConnectivityChecker, an ApiService and a Kotlin CoroutineScope. The static provideNetRepository
 * passes them to NetworkModule in that order and turns a null result into NullPointerException.
 * The constructor and create only store the providers; no dependency is resolved until get().
 */
package app.di;

import app.api.ApiService;
import app.di2.NetworkModule;
import app.duty.repository.DutyRepository;
import app.network.ConnectivityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceModuleDutyRepositoryFactory implements Factory<DutyRepository> {
  private final NetworkModule module;

  private final Provider<ConnectivityChecker> netManagerProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CoroutineScope> scopeProvider;

  public ServiceModuleDutyRepositoryFactory(NetworkModule module, Provider<ConnectivityChecker> netManagerProvider, Provider<ApiService> apiServiceProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.netManagerProvider = netManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DutyRepository get() {
    // Providers are resolved left to right, so a failing ConnectivityChecker lookup stops the call
    // before ApiService or the scope is requested.
    return provideNetRepository(module, netManagerProvider.get(), apiServiceProvider.get(), scopeProvider.get());
  }

  public static ServiceModuleDutyRepositoryFactory create(NetworkModule module, Provider<ConnectivityChecker> netManagerProvider, Provider<ApiService> apiServiceProvider, Provider<CoroutineScope> scopeProvider) {
    return new ServiceModuleDutyRepositoryFactory(module, netManagerProvider, apiServiceProvider, scopeProvider);
  }

  public static DutyRepository provideNetRepository(NetworkModule instance, ConnectivityChecker netManager, ApiService apiService, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetRepository(netManager, apiService, scope));
  }
}
