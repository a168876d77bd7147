/*
 * Binds item_ticket_list, whose ConstraintLayout root holds an inner ConstraintLayout, an
 * ImageView named ivMetro, a RecyclerView and two TextViews. inflate builds the tree from the
 * layout and passes the root to bind. bind looks up the five children by id and throws for the
 * first one absent. Otherwise it returns a binding whose fields all refer to views inside that
 * root.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class ItemTicketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.cl, so its field name does not match its id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivMetro;

  /**
   * Filled from R.id.rv; an error for it names rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCountQuestion;

  @NonNull
  public final TextView tvTitle;

  private ItemTicketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivMetro,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCountQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivMetro = ivMetro;
    this.recyclerView = recyclerView;
    this.tvCountQuestion = tvCountQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; a non-null parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_ticket_list, parent, false);
    // parent must be non-null when attaching; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run cl, iv_metro, rv, tv_count_question, tv_title; the first null breaks out with id
    // set to that view.
    missingId: {
      id = R.id.cl;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_metro;
      ImageView ivMetro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMetro == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count_question;
      TextView tvCountQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, like contentLayout, or the cast throws
      // ClassCastException.
      return new ItemTicketListBinding((ConstraintLayout) rootView, contentLayout, ivMetro,
          recyclerView, tvCountQuestion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no R.id.rv, the message ends with its resource name, such as id/rv, not
    // recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
