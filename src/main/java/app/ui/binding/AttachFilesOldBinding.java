/*
 * Gives typed access to the views of the fragment_attach_files_old layout: a ConstraintLayout root
 * that holds a RecyclerView and a title TextView. A caller either uses inflate, which builds the
 * layout and passes its root to bind, or calls bind on a root inflated elsewhere. bind finds both
 * children before the private constructor runs, so a binding that exists never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class AttachFilesOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachFilesRecyclerView;

  @NonNull
  public final TextView titleText;

  private AttachFilesOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachFilesRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attachFilesRecyclerView = attachFilesRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachFilesOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. When attachToParent is true, addView below does the attaching, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_attach_files_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachFilesOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.rv_attach_files;
      RecyclerView attachFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast requires the layout's root
      // to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new AttachFilesOldBinding((ConstraintLayout) rootView, attachFilesRecyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
