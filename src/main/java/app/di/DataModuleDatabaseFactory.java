/*
 * Builds the AppDatabase by taking a Context from contextProvider and passing it to
 * DatabaseModule.provideDatabase on every get, with no result kept here. The DAO factories in this
 * package ask a Provider<AppDatabase> for this same type, and a null database from the module is
 * rejected with an exception.
 */
package app.di;

import android.content.Context;
import app.di2.DatabaseModule;
import com.app.peshkariki.Dao.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DataModuleDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DataModuleDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DataModuleDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
