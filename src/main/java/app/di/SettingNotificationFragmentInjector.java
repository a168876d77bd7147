/*
 * Writes the given NotificationsFactory straight into a SettingNotificationFragment's factory
 * field, replacing whatever it held before.
 */
package app.di;

import app.notifications.NotificationsFactory;
import com.app.peshkariki.newPesh.settingsNotification.SettingNotificationFragment;

public final class SettingNotificationFragmentInjector {
  public static void injectViewModelFactory(SettingNotificationFragment instance, NotificationsFactory factory) {
    instance.factory = factory;
  }
}
