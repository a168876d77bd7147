package app.di;

import app.notifications.NotificationsFactory;
import notifications.NotificationsFragment;

public final class NotificationsFragmentInjector {
  public static void injectFactory(NotificationsFragment instance, NotificationsFactory factory) {
    instance.factory = factory;
  }
}
