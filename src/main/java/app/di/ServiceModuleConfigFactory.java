/*
 * Supplies Gson by delegating to NetworkModule.provideGson, which takes no inputs, so only the
 * module itself is held.
 */
package app.di;

import app.di2.NetworkModule;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleConfigFactory implements Factory<Gson> {
  private final NetworkModule module;

  public ServiceModuleConfigFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ServiceModuleConfigFactory create(NetworkModule module) {
    return new ServiceModuleConfigFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    // A null Gson from the module raises NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
