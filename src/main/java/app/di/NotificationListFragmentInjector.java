/*
 * Assigns NotificationsFactory to the public factory field of NotificationsFragment from the
 * notifications package.
 */
package app.di;

import app.notifications.NotificationsFactory;
import notifications.NotificationsFragment;

public final class NotificationListFragmentInjector {
  public static void injectViewModelFactory(NotificationsFragment instance, NotificationsFactory factory) {
    instance.factory = factory;
  }
}
