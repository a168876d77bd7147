/*
 * Supplies app.orders2's StateHolder, the type injected into MainFragment and
 * MyOrdersClientFragment, by passing the Context from contextProvider to
 * DatabaseModule.provideHelper. It is a different type from the app.api StateHolder given to the
 * activities. Each get repeats the module call, and a null result is rejected.
 */
package app.di;

import android.content.Context;
import app.di2.DatabaseModule;
import app.orders2.StateHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleStateHolderFactory implements Factory<StateHolder> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DataModuleStateHolderFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StateHolder get() {
    return provideHelper(module, contextProvider.get());
  }

  public static DataModuleStateHolderFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DataModuleStateHolderFactory(module, contextProvider);
  }

  public static StateHolder provideHelper(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelper(context));
  }
}
