/*
 * Stores MapYandexViewModelFactory in MapYandexFragment's public viewModelFactory field; the
 * assignment is the injector's only effect.
 */
package app.di;

import app.map.MapYandexViewModelFactory;
import com.app.peshkariki.Fragment.mapYandex.MapYandexFragment;

public final class MapYandexFragmentInjector {
  public static void injectViewModelFactory(MapYandexFragment instance, MapYandexViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
