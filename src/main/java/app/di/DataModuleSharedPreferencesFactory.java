/*
 * Supplies SharedPreferences from DatabaseModule.providePreferences, fed with the Context that
 * contextProvider returns at the moment of each get. No result is kept, so every get asks the
 * module again; whether the same preferences object comes back depends on that module. A null
 * return fails in checkNotNullFromProvides.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.di2.DatabaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DataModuleSharedPreferencesFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static DataModuleSharedPreferencesFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DataModuleSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
