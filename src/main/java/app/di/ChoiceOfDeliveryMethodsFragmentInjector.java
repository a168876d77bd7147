/*
 * Stores app.viewmodel3's ViewModelFactory2 in ChoiceOfDeliveryMethodsFragment's public factory
 * field, the type also handed to MainActivity and AutoAssignmentFragment.
 */
package app.di;

import app.viewmodel3.ViewModelFactory2;
import com.app.peshkariki.Fragment.choicedeliverymethods.ChoiceOfDeliveryMethodsFragment;

public final class ChoiceOfDeliveryMethodsFragmentInjector {
  public static void injectViewModelFactory(ChoiceOfDeliveryMethodsFragment instance, ViewModelFactory2 factory) {
    instance.factory = factory;
  }
}
