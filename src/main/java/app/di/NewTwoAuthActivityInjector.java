/*
 * Sets two fields of NewTwoAuthActivity: injectTokenStore puts an app.api StateHolder in
 * logoutTriggerHolder, as MainActivityInjector does, and injectNotificationRepository puts a
 * BlogLinkTrigger in blogLinkPageTriggerHolder.
 */
package app.di;

import app.api.StateHolder;
import blog.BlogLinkTrigger;
import com.app.peshkariki.newPesh.newTwoAuth.NewTwoAuthActivity;

public final class NewTwoAuthActivityInjector {
  public static void injectTokenStore(NewTwoAuthActivity instance, StateHolder logoutTriggerHolder) {
    instance.logoutTriggerHolder = logoutTriggerHolder;
  }

  public static void injectNotificationRepository(NewTwoAuthActivity instance, BlogLinkTrigger blogLinkPageTriggerHolder) {
    instance.blogLinkPageTriggerHolder = blogLinkPageTriggerHolder;
  }
}
