/*
 * Supplies an ErrorMessageParser, built by NetworkModule.provideHttpErrorHandler from an Android
 * Context and a Gson instance. Both are resolved from providers at each get(). The static method
 * keeps the module call and the null check in one place for get() and for outside callers alike.
 */
package app.di;

import android.content.Context;
import app.di2.NetworkModule;
import app.util2.ErrorMessageParser;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModuleErrorMessageParserFactory implements Factory<ErrorMessageParser> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public ServiceModuleErrorMessageParserFactory(NetworkModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ErrorMessageParser get() {
    return provideHttpErrorHandler(module, contextProvider.get(), gsonProvider.get());
  }

  public static ServiceModuleErrorMessageParserFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new ServiceModuleErrorMessageParserFactory(module, contextProvider, gsonProvider);
  }

  public static ErrorMessageParser provideHttpErrorHandler(NetworkModule instance, Context context, Gson gson) {
    // The module method named provideHttpErrorHandler returns an ErrorMessageParser; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpErrorHandler(context, gson));
  }
}
