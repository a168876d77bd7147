/*
 * Stores NotificationsFactory in NotificationFragment's viewModelFactory field;
 * NotificationsFragment gets the same type in a field named factory.
 */
package app.di;

import app.notifications.NotificationsFactory;
import com.app.peshkariki.newPesh.newAuth.notification.simpleNotifications.NotificationFragment;

public final class NotificationFragmentInjector {
  public static void injectViewModelFactory(NotificationFragment instance, NotificationsFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
