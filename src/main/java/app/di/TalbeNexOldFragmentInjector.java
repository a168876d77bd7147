/*
 * Stores an app.viewmodel3 ViewModelFactory in a TalbeNexOldFragment's factory field by direct
 * assignment, replacing any earlier one.
 */
package app.di;

import app.viewmodel3.ViewModelFactory;
import com.app.peshkariki.newPesh.main.talbeNexOld.TalbeNexOldFragment;

public final class TalbeNexOldFragmentInjector {
  public static void injectViewModelFactory(TalbeNexOldFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
