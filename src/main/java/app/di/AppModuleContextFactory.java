/*
 * Supplies the Context returned by AppModule.provideAppContext, asking the module again on every
 * get; the static provideAppContext does the same without a factory object, and
 * checkNotNullFromProvides turns a null from the module into an exception.
 */
package app.di;

import android.content.Context;
import app.di2.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModuleContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppModuleContextFactory create(AppModule module) {
    return new AppModuleContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
