/*
 * Provides a LocationWorkScheduler through NetworkModule.provideHandler, which needs no other
 * dependency, so this factory holds only the module.
 */
package app.di;

import app.di2.NetworkModule;
import app.location.LocationWorkScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleLocationServiceFactory implements Factory<LocationWorkScheduler> {
  private final NetworkModule module;

  public ServiceModuleLocationServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LocationWorkScheduler get() {
    return provideHandler(module);
  }

  public static ServiceModuleLocationServiceFactory create(NetworkModule module) {
    return new ServiceModuleLocationServiceFactory(module);
  }

  public static LocationWorkScheduler provideHandler(NetworkModule instance) {
    // The module method is named provideHandler yet yields a LocationWorkScheduler; a null result
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
