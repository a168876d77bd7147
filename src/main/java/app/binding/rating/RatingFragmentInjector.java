package app.binding.rating;

import com.app.peshkariki.Fragment.ratings.UserRatingFragment;

import ratingviewmodel.RatingViewModelFactory;

public final class RatingFragmentInjector {
  /**
   * Writes the rating factory straight into the fragment's field; call it before the fragment
   * reads it.
   */
  public static void injectFactory(UserRatingFragment target, RatingViewModelFactory factory) {
    target.factory = factory;
  }
}
