/*
 * Two independent setters fill a StartScreenFragment's fields: one stores an app.factory
 * ViewModelFactory, the other stores a BlogLinkTrigger in the field named notificationRepository.
 * Either may be called alone, in any order.
 */
package app.di;

import app.factory.ViewModelFactory;
import blog.BlogLinkTrigger;
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment;

public final class StartScreenFragmentInjector {
  public static void injectViewModelFactory(StartScreenFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotificationRepository(StartScreenFragment instance, BlogLinkTrigger notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
