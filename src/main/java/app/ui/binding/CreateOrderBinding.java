/*
 * Binds the create-order screen: a LinearLayout holding a back image, a toolbar, its title text
 * and a LollipopFixedWebView. inflate builds the tree from fragment_create_order and passes the
 * root to bind. bind resolves the four children in that order and either returns a binding or
 * throws naming the first id it could not find.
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

public final class CreateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as LollipopFixedWebView, so the webView id in the layout must be that class or a
   * subclass; a view of another class with that id fails the assignment's cast in bind.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private CreateOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imageView_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This screen's title uses the toolbarTitle id, while the other screen bindings look up
      // tvToolbarTitle; a layout change must keep this exact id.
      id = R.id.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new CreateOrderBinding((LinearLayout) rootView, backImage, toolbar, titleText,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
