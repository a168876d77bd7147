/*
 * Wraps the fragment_web_balance layout, a LinearLayout root with a back ImageView, an appcompat
 * Toolbar, a title TextView and a LollipopFixedWebView, all held as final fields. inflate builds
 * the tree and passes its root to bind. bind finds the four children by id in order and returns a
 * binding only if all are present, otherwise throwing with the first absent id's name.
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

public final class FragmentWebBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Typed as LollipopFixedWebView, so the layout's webView element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private FragmentWebBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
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
  public static FragmentWebBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout root instead of parent because attachToRoot is false; parent only
    // lends LayoutParams.
    View root = inflater.inflate(R.layout.fragment_web_balance, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout, which holds for roots from
      // inflate.
      return new FragmentWebBalanceBinding((LinearLayout) rootView, imageViewBack, toolbar,
          tvToolbarTitle, webView);
    }
    // For example, a missing webView yields a message ending in package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
