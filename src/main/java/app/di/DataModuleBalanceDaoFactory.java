/*
 * Supplies a MyOrderCourierDao: each get first pulls the AppDatabase from databaseProvider and
 * then passes it to DatabaseModule.provideMyOrderCourierDao, so the database is resolved before
 * the DAO. The static provideMyOrderCourierDao makes the same call without a factory object, and
 * checkNotNullFromProvides throws if the module hands back null.
 */
package app.di;

import app.dao.MyOrderCourierDao;
import app.di2.DatabaseModule;
import com.app.peshkariki.Dao.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleBalanceDaoFactory implements Factory<MyOrderCourierDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DataModuleBalanceDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MyOrderCourierDao get() {
    return provideMyOrderCourierDao(module, databaseProvider.get());
  }

  public static DataModuleBalanceDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DataModuleBalanceDaoFactory(module, databaseProvider);
  }

  public static MyOrderCourierDao provideMyOrderCourierDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyOrderCourierDao(database));
  }
}
