/*
 * Builds the ConnectivityChecker from an Android Context, which is taken from a provider and
 * passed to NetworkModule.provideNetManager. get() and the static method share one path, so null
 * handling is the same for both.
 */
package app.di;

import android.content.Context;
import app.di2.NetworkModule;
import app.network.ConnectivityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModuleConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ServiceModuleConnectivityCheckerFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityChecker get() {
    // The Context is looked up on each call and is never stored in this factory.
    return provideNetManager(module, contextProvider.get());
  }

  public static ServiceModuleConnectivityCheckerFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new ServiceModuleConnectivityCheckerFactory(module, contextProvider);
  }

  public static ConnectivityChecker provideNetManager(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetManager(context));
  }
}
