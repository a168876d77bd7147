/*
 * Binds the blog page layout to four typed fields: a back arrow, a toolbar container, its title
 * text and a web view. inflate builds the layout and delegates to bind, which finds each child
 * below the root and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.app.peshkariki.core.LollipopFixedWebView;

public final class BlogPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private BlogPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView throws before
   * bind runs.
   */
  @NonNull
  public static BlogPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogPageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order: backArrow, toolbar, tvToolbarTitle, webView. The first null
    // breaks out with id still pointing at that view.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than looked up, because findChildViewById skips the view it starts
      // from. A root that is not a ConstraintLayout throws ClassCastException.
      return new BlogPageBinding((ConstraintLayout) rootView, backArrow, toolbar, tvToolbarTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
