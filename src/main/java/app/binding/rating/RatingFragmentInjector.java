/*
 * Assigns the supplied ViewModelFactory2 to the UserRatingFragment's public factory field,
 * overwriting any value it held before.
 */
package app.binding.rating;

import com.app.peshkariki.Fragment.ratings.UserRatingFragment;

import app.viewmodel3.ViewModelFactory2;

public final class RatingFragmentInjector {
  public static void injectFactory(UserRatingFragment target, ViewModelFactory2 factory) {
    target.factory = factory;
  }
}
