/*
 * Gives typed references to the views of the payment QR code screen: a ProgressBar, a QR
 * ImageView, text views, a FrameLayout container and three Lottie animation views. inflate builds
 * the tree from R.layout.fragment_payment_qr_code and passes it to bind, which looks up each id in
 * turn and throws on the first one it cannot find. Otherwise it hands the found views to the
 * private constructor, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.peshkariki.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter, matching the id R.id.QrProgressBar exactly; code
   * must use QrProgressBar, not qrProgressBar.
   */
  @NonNull
  public final ProgressBar QrProgressBar;

  /**
   * error, loadingQrAnimation and success are all LottieAnimationView references; this class
   * neither loads nor plays any animation, it only holds the views.
   */
  @NonNull
  public final LottieAnimationView error;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView informationForPayment;

  @NonNull
  public final LottieAnimationView loadingQrAnimation;

  @NonNull
  public final TextView qrHint;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final FrameLayout statusAnimation;

  @NonNull
  public final LottieAnimationView success;

  @NonNull
  public final TextView title;

  /**
   * Three parameters share the LottieAnimationView type and three the TextView type, so the
   * argument order in bind must match this list exactly.
   */
  private FragmentPaymentQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar QrProgressBar, @NonNull LottieAnimationView error,
      @NonNull ImageView imageViewBack, @NonNull TextView informationForPayment,
      @NonNull LottieAnimationView loadingQrAnimation, @NonNull TextView qrHint,
      @NonNull ImageView qrImage, @NonNull FrameLayout statusAnimation,
      @NonNull LottieAnimationView success, @NonNull TextView title) {
    this.rootView = rootView;
    this.QrProgressBar = QrProgressBar;
    this.error = error;
    this.imageViewBack = imageViewBack;
    this.informationForPayment = informationForPayment;
    this.loadingQrAnimation = loadingQrAnimation;
    this.qrHint = qrHint;
    this.qrImage = qrImage;
    this.statusAnimation = statusAnimation;
    this.success = success;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToRoot is false; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentQrCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.QrProgressBar;
      ProgressBar QrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (QrProgressBar == null) {
        break missingId;
      }

      id = R.id.error;
      // Any lookup that returns null jumps past the constructor call to the throw; later ids are
      // then never checked.
      LottieAnimationView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.informationForPayment;
      TextView informationForPayment = ViewBindings.findChildViewById(rootView, id);
      if (informationForPayment == null) {
        break missingId;
      }

      id = R.id.loadingQrAnimation;
      LottieAnimationView loadingQrAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingQrAnimation == null) {
        break missingId;
      }

      id = R.id.qrHint;
      TextView qrHint = ViewBindings.findChildViewById(rootView, id);
      if (qrHint == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.statusAnimation;
      FrameLayout statusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
        break missingId;
      }

      id = R.id.success;
      LottieAnimationView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentPaymentQrCodeBinding((ConstraintLayout) rootView, QrProgressBar, error,
          imageViewBack, informationForPayment, loadingQrAnimation, qrHint, qrImage, statusAnimation,
          success, title);
    }
    // Resolves the failed numeric id to its resource name so the exception names the missing view;
    // the exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
