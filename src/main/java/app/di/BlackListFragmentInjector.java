/*
 * Stores the RepositoryViewModelFactory in BlackListFragment's public factory field; a second call
 * overwrites the first.
 */
package app.di;

import app.viewmodel.RepositoryViewModelFactory;
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListFragment;

public final class BlackListFragmentInjector {
  public static void injectViewModelFactory(BlackListFragment instance, RepositoryViewModelFactory factory) {
    instance.factory = factory;
  }
}
