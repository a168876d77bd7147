package app.di;

import app.viewmodel3.ViewModelFactory;
import com.app.peshkariki.Fragment.lanlaRia.LanlaRiaFragment;

public final class LanlaRiaFragmentInjector {
  public static void injectFactory(LanlaRiaFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
