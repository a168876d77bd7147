/*
 * Assigns the supplied ViewModelFactory to the CaptchaFragment's public factory field, overwriting
 * whatever it held before.
 */
package app.binding.captcha;

import com.app.peshkariki.Fragment.captcha.CaptchaFragment;

import app.factory.ViewModelFactory;

public final class CaptchaFragmentInjector {
  public static void injectFactory(CaptchaFragment target, ViewModelFactory factory) {
    target.factory = factory;
  }
}
