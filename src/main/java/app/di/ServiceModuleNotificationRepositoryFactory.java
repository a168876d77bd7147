/*
 * Supplies a BlogLinkTrigger from NetworkModule.provideBlogLinkTrigger, which takes no arguments,
 * so only the module reference is kept.
 */
package app.di;

import app.di2.NetworkModule;
import blog.BlogLinkTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleNotificationRepositoryFactory implements Factory<BlogLinkTrigger> {
  private final NetworkModule module;

  public ServiceModuleNotificationRepositoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BlogLinkTrigger get() {
    return provideBlogLinkTrigger(module);
  }

  public static ServiceModuleNotificationRepositoryFactory create(NetworkModule module) {
    return new ServiceModuleNotificationRepositoryFactory(module);
  }

  public static BlogLinkTrigger provideBlogLinkTrigger(NetworkModule instance) {
    // Each call asks the module again; a null BlogLinkTrigger throws NullPointerException instead
    // of reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideBlogLinkTrigger());
  }
}
