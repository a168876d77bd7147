/*
 * Stores FavoriteListViewModelFactory, from the fragment's own package, in FavoriteListFragment's
 * public factory field.
 */
package app.di;

import app.customer.favorite.FavoriteListFragment;
import app.customer.favorite.FavoriteListViewModelFactory;

public final class FavoriteListFragmentInjector {
  public static void injectViewModelFactory(FavoriteListFragment instance, FavoriteListViewModelFactory factory) {
    instance.factory = factory;
  }
}
