/*
 * Gives a TalbeNexDescriptionFragment its TalbeNexViewModelFactory by writing the viewModelFactory
 * field directly; a later call overwrites an earlier one.
 */
package app.di;

import app.talbenex.description.TalbeNexViewModelFactory;
import com.app.peshkariki.Fragment.lanlaRia.talbenexDescription.TalbeNexDescriptionFragment;

public final class TalbeNexDescriptionFragmentInjector {
  public static void injectViewModelFactory(TalbeNexDescriptionFragment instance, TalbeNexViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
