/*
 * Binds a client order-list screen with a ConstraintLayout root, exposing a SwipeRefreshLayout, a
 * RecyclerView, a FrameLayout, a second ConstraintLayout, an ImageView and two TextViews. inflate
 * creates the tree and calls bind. bind resolves seven ids in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class MyOrderClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewInfo;

  /**
   * Looked up by the snake_case id layout_empty; every other field in this binding matches its
   * id's spelling exactly.
   */
  @NonNull
  public final FrameLayout layoutEmpty;

  /**
   * Typed ConstraintLayout; a view of an unrelated class under llInfo throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewInfo;

  private MyOrderClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewInfo, @NonNull FrameLayout layoutEmpty,
      @NonNull ConstraintLayout llInfo, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.layoutEmpty = layoutEmpty;
    this.llInfo = llInfo;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewEmpty = textViewEmpty;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent is used only for layout params. addView
    // attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_order_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderClientBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the views already found unused and skips the constructor. For
    // instance, if recyclerView is absent, imageViewInfo, layout_empty and llInfo resolve, id is
    // R.id.recyclerView at the break, and the message names recyclerView.
    missingId: {
      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      FrameLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.llInfo;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; another class throws ClassCastException
      // here.
      return new MyOrderClientBinding((ConstraintLayout) rootView, imageViewInfo, layoutEmpty,
          llInfo, recyclerView, swipeRefreshLayout, textViewEmpty, textViewInfo);
    }
    // getResourceName turns the int id into its entry name, so the message is readable in a crash
    // log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
