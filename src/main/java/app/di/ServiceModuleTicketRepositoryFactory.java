/*
 * Creates a TicketRepository from a TicketDao by delegating to
 * NetworkModule.provideTicketDatasource. The DAO provider is queried on each get(). The static
 * helper rejects a null repository with NullPointerException, so dependents never receive null.
 */
package app.di;

import app.dao.TicketDao;
import app.data.TicketRepository;
import app.di2.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModuleTicketRepositoryFactory implements Factory<TicketRepository> {
  private final NetworkModule module;

  private final Provider<TicketDao> ticketDaoProvider;

  /**
   * Only stores the module and provider without resolving anything, so building the factory does
   * not touch the DAO.
   */
  public ServiceModuleTicketRepositoryFactory(NetworkModule module, Provider<TicketDao> ticketDaoProvider) {
    this.module = module;
    this.ticketDaoProvider = ticketDaoProvider;
  }

  @Override
  public TicketRepository get() {
    return provideTicketDatasource(module, ticketDaoProvider.get());
  }

  public static ServiceModuleTicketRepositoryFactory create(NetworkModule module, Provider<TicketDao> ticketDaoProvider) {
    return new ServiceModuleTicketRepositoryFactory(module, ticketDaoProvider);
  }

  public static TicketRepository provideTicketDatasource(NetworkModule instance, TicketDao ticketDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketDatasource(ticketDao));
  }
}
