/*
 * Supplies a TicketDao, the interface whose deleteAll empties Ticket2: get resolves the
 * AppDatabase via databaseProvider and hands it to DatabaseModule.provideTicketDao. The static
 * provideTicketDao works from an existing database, and checkNotNullFromProvides turns a null from
 * the module into an exception.
 */
package app.di;

import app.dao.TicketDao;
import app.di2.DatabaseModule;
import com.app.peshkariki.Dao.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleTicketDaoFactory implements Factory<TicketDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DataModuleTicketDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TicketDao get() {
    return provideTicketDao(module, databaseProvider.get());
  }

  public static DataModuleTicketDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DataModuleTicketDaoFactory(module, databaseProvider);
  }

  public static TicketDao provideTicketDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketDao(database));
  }
}
