package app.di;

import app.melvimex.MelviMexViewModelFactory;
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMex;

public final class MelviMexInjector {
  public static void injectFactory(MelviMex instance, MelviMexViewModelFactory factory) {
    instance.factory = factory;
  }
}
