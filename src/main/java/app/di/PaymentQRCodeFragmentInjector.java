/*
 * Assigns a PaymentQrCodeViewModelFactory to the viewModelFactory field of a
 * PaymentQRCodeFragment; a null argument is stored unchecked.
 */
package app.di;

import app.payment2.PaymentQrCodeViewModelFactory;
import com.app.peshkariki.Fragment.paymentQrCode.PaymentQRCodeFragment;

public final class PaymentQRCodeFragmentInjector {
  public static void injectViewModelFactory(PaymentQRCodeFragment instance, PaymentQrCodeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
