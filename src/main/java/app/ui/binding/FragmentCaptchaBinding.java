/*
 * Binds fragment_captcha, a LinearLayout root holding a Toolbar, a back-arrow ImageView, a title
 * TextView and a LollipopFixedWebView from the app's core package. The three-argument inflate
 * builds the view tree and passes its root to bind. bind resolves the four children by id in order
 * and throws for the first one missing, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.app.peshkariki.core.LollipopFixedWebView;

public final class FragmentCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Typed as LollipopFixedWebView, so the view with R.id.webView must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private FragmentCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_captcha, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptchaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Order is backArrow, toolbar, tvToolbarTitle, webView; a null stops further lookups.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = (LollipopFixedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentCaptchaBinding((LinearLayout) rootView, backArrow, toolbar, tvToolbarTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without R.id.webView, the message ends with its full resource name, such as
    // id/webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
