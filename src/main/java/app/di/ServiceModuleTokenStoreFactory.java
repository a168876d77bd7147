/*
 * Provides the StateHolder via NetworkModule.provideLogoutTriggerHolder, a no-argument module
 * method, so only the module reference is stored.
 */
package app.di;

import app.api.StateHolder;
import app.di2.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleTokenStoreFactory implements Factory<StateHolder> {
  private final NetworkModule module;

  public ServiceModuleTokenStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StateHolder get() {
    return provideLogoutTriggerHolder(module);
  }

  public static ServiceModuleTokenStoreFactory create(NetworkModule module) {
    return new ServiceModuleTokenStoreFactory(module);
  }

  public static StateHolder provideLogoutTriggerHolder(NetworkModule instance) {
    // A null StateHolder from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutTriggerHolder());
  }
}
