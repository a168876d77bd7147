/*
 * Binds fragment_customer_list_favorite, whose top element is a SwipeRefreshLayout around a
 * RecyclerView, a back image and two TextViews. inflate creates the tree and passes it to bind.
 * bind resolves the children by id in field order and throws NullPointerException naming the first
 * id it cannot find. The same SwipeRefreshLayout object is exposed both through getRoot() and
 * through the swipeRefreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentCustomerListFavoriteBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView customerList;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the same object as root; it is taken from the root view, not found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentCustomerListFavoriteBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView customerList, @NonNull ImageView imageViewBack,
      @NonNull TextView messageText, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvToolbarTitle) {
    this.root = root;
    this.customerList = customerList;
    this.imageViewBack = imageViewBack;
    this.messageText = messageText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCustomerListFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params suited to that parent.
    // Attachment happens only in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_list_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customerList;
      RecyclerView customerList = ViewBindings.findChildViewById(rootView, id);
      if (customerList == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No id lookup or null check here: the root itself is the refresh layout. A layout whose top
      // element is not a SwipeRefreshLayout therefore fails with ClassCastException rather than
      // the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new FragmentCustomerListFavoriteBinding((SwipeRefreshLayout) rootView, customerList,
          imageViewBack, messageText, swipeRefreshLayout, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
