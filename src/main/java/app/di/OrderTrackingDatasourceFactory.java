/*
 * Builds OrderTrackingDatasource objects for Dagger from a RetrofitApi and a ConnectivityChecker.
 * An instance keeps two providers and resolves both on every get(). The static newInstance lets
 * callers that already hold both objects skip the providers.
 */
package app.di;

import app.network.ConnectivityChecker;
import app.retrofit.RetrofitApi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import tracking.OrderTrackingDatasource;

public final class OrderTrackingDatasourceFactory implements Factory<OrderTrackingDatasource> {
  private final Provider<RetrofitApi> apiProvider;
  private final Provider<ConnectivityChecker> netManagerProvider;

  public OrderTrackingDatasourceFactory(Provider<RetrofitApi> apiProvider,
      Provider<ConnectivityChecker> netManagerProvider) {
    this.apiProvider = apiProvider;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public OrderTrackingDatasource get() {
    // Each call asks both providers afresh and constructs a new datasource. A constructor never
    // yields null, so no null check is needed.
    return newInstance(apiProvider.get(), netManagerProvider.get());
  }

  public static OrderTrackingDatasourceFactory create(Provider<RetrofitApi> apiProvider,
      Provider<ConnectivityChecker> netManagerProvider) {
    return new OrderTrackingDatasourceFactory(apiProvider, netManagerProvider);
  }

  public static OrderTrackingDatasource newInstance(RetrofitApi api, ConnectivityChecker netManager) {
    return new OrderTrackingDatasource(api, netManager);
  }
}
