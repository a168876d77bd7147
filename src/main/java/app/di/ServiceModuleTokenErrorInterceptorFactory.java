/*
 * Builds the TokenErrorInterceptor from a StateHolder, an Android Context and a FirebaseTokenSaver
 * via NetworkModule.provideTokenErrorInterceptor. Its output is the interceptor type that
 * ServiceModuleClientFactory needs for the OkHttpClient. Its inputs include the StateHolder and
 * FirebaseTokenSaver types bound by ServiceModuleTokenStoreFactory and
 * ServiceModuleFirebaseTokenSaverFactory, so those objects come earlier in the chain.
 */
package app.di;

import android.content.Context;
import app.api.StateHolder;
import app.di2.NetworkModule;
import app.network.interceptor.TokenErrorInterceptor;
import app.services.FirebaseTokenSaver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModuleTokenErrorInterceptorFactory implements Factory<TokenErrorInterceptor> {
  private final NetworkModule module;

  private final Provider<StateHolder> logoutTriggerHolderProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FirebaseTokenSaver> firebaseTokenSaverProvider;

  public ServiceModuleTokenErrorInterceptorFactory(NetworkModule module, Provider<StateHolder> logoutTriggerHolderProvider, Provider<Context> contextProvider, Provider<FirebaseTokenSaver> firebaseTokenSaverProvider) {
    this.module = module;
    this.logoutTriggerHolderProvider = logoutTriggerHolderProvider;
    this.contextProvider = contextProvider;
    this.firebaseTokenSaverProvider = firebaseTokenSaverProvider;
  }

  @Override
  public TokenErrorInterceptor get() {
    // The three providers are resolved left to right on every call; the StateHolder argument
    // carries the logoutTrigger name used by the module method.
    return provideTokenErrorInterceptor(module, logoutTriggerHolderProvider.get(), contextProvider.get(), firebaseTokenSaverProvider.get());
  }

  public static ServiceModuleTokenErrorInterceptorFactory create(NetworkModule module, Provider<StateHolder> logoutTriggerHolderProvider, Provider<Context> contextProvider, Provider<FirebaseTokenSaver> firebaseTokenSaverProvider) {
    return new ServiceModuleTokenErrorInterceptorFactory(module, logoutTriggerHolderProvider, contextProvider, firebaseTokenSaverProvider);
  }

  public static TokenErrorInterceptor provideTokenErrorInterceptor(NetworkModule instance, StateHolder logoutTriggerHolder, Context context, FirebaseTokenSaver firebaseTokenSaver) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenErrorInterceptor(logoutTriggerHolder, context, firebaseTokenSaver));
  }
}
