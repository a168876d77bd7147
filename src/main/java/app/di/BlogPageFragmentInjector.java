/*
 * Stores the BlogPageViewModelFactory in BlogPageFragment's public factory field; whatever is
 * passed, null included, is stored as is.
 */
package app.di;

import app.blog.BlogPageViewModelFactory;
import com.app.peshkariki.Fragment.blogPage.BlogPageFragment;

public final class BlogPageFragmentInjector {
  public static void injectViewModelFactory(BlogPageFragment instance, BlogPageViewModelFactory factory) {
    instance.factory = factory;
  }
}
