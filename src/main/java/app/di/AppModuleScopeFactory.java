/*
 * Supplies a CoroutineScope by calling AppModule.provideScope on each get, so whether the same
 * scope comes back depends on that module method; a null result is rejected by
 * checkNotNullFromProvides.
 */
package app.di;

import app.di2.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class AppModuleScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModuleScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideScope(module);
  }

  public static AppModuleScopeFactory create(AppModule module) {
    return new AppModuleScopeFactory(module);
  }

  public static CoroutineScope provideScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScope());
  }
}
