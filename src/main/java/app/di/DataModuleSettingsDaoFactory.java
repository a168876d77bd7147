/*
 * Supplies the SettingsDao type that MainActivityInjector assigns to MainActivity: get resolves
 * the AppDatabase through databaseProvider and passes it to DatabaseModule.provideSettingsDao. The
 * static provideSettingsDao does the same from a ready database, and checkNotNullFromProvides
 * turns a null from the module into an exception.
 */
package app.di;

import app.dao.SettingsDao;
import app.di2.DatabaseModule;
import com.app.peshkariki.Dao.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleSettingsDaoFactory implements Factory<SettingsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DataModuleSettingsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingsDao get() {
    return provideSettingsDao(module, databaseProvider.get());
  }

  public static DataModuleSettingsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DataModuleSettingsDaoFactory(module, databaseProvider);
  }

  public static SettingsDao provideSettingsDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDao(database));
  }
}
