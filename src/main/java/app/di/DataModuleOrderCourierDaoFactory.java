/*
 * Supplies an InstructionOrderDao: get first asks databaseProvider for the AppDatabase, then hands
 * it to DatabaseModule.provideInstructionOrderDao. Nothing here caches the result, so every get
 * repeats both steps and any sharing of the DAO rests on the module. The static method lets
 * callers skip the factory object; a null DAO raises an exception.
 */
package app.di;

import app.dao.InstructionOrderDao;
import app.di2.DatabaseModule;
import com.app.peshkariki.Dao.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModuleOrderCourierDaoFactory implements Factory<InstructionOrderDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DataModuleOrderCourierDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InstructionOrderDao get() {
    return provideInstructionOrderDao(module, databaseProvider.get());
  }

  public static DataModuleOrderCourierDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DataModuleOrderCourierDaoFactory(module, databaseProvider);
  }

  public static InstructionOrderDao provideInstructionOrderDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstructionOrderDao(database));
  }
}
