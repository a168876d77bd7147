/*
 * Builds the OrderTrackingRepository on top of an OrderTrackingDatasource and an
 * ErrorMessageParser, both resolved from providers at get() time and handed to
 * NetworkModule.provideOrderTrackingRepository. The datasource is the type
 * OrderTrackingDatasourceFactory constructs, and the parser is the type
 * ServiceModuleErrorMessageParserFactory supplies. Constructing this repository therefore needs
 * both of those objects first.
 */
package app.di;

import app.di2.NetworkModule;
import app.repository.orderTracking.OrderTrackingRepository;
import app.util2.ErrorMessageParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tracking.OrderTrackingDatasource;

public final class ServiceModuleOrderTrackingRepositoryFactory implements Factory<OrderTrackingRepository> {
  private final NetworkModule module;

  private final Provider<OrderTrackingDatasource> orderTrackingDatasourceProvider;
  private final Provider<ErrorMessageParser> httpErrorHandlerProvider;

  public ServiceModuleOrderTrackingRepositoryFactory(NetworkModule module, Provider<OrderTrackingDatasource> orderTrackingDatasourceProvider, Provider<ErrorMessageParser> httpErrorHandlerProvider) {
    this.module = module;
    this.orderTrackingDatasourceProvider = orderTrackingDatasourceProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public OrderTrackingRepository get() {
    // The datasource is resolved before the parser, following Java's left-to-right argument order;
    // a new repository is requested from the module on each call.
    return provideOrderTrackingRepository(module, orderTrackingDatasourceProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ServiceModuleOrderTrackingRepositoryFactory create(NetworkModule module, Provider<OrderTrackingDatasource> orderTrackingDatasourceProvider, Provider<ErrorMessageParser> httpErrorHandlerProvider) {
    return new ServiceModuleOrderTrackingRepositoryFactory(module, orderTrackingDatasourceProvider, httpErrorHandlerProvider);
  }

  public static OrderTrackingRepository provideOrderTrackingRepository(NetworkModule instance, OrderTrackingDatasource orderTrackingDatasource, ErrorMessageParser httpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderTrackingRepository(orderTrackingDatasource, httpErrorHandler));
  }
}
