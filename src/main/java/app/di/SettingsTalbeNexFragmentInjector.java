/*
 * Sets a SettingsTalbeNexFragment's viewModelFactory field to the given app.viewmodel3
 * ViewModelFactory, overwriting any earlier value by direct assignment.
 */
package app.di;

import app.viewmodel3.ViewModelFactory;
import com.app.peshkariki.Fragment.settingsTalbeNex.SettingsTalbeNexFragment;

public final class SettingsTalbeNexFragmentInjector {
  public static void injectViewModelFactory(SettingsTalbeNexFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
