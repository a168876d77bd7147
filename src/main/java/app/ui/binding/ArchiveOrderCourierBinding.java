/*
 * Binds the courier's archive-order screen to typed fields. inflate builds the view tree from
 * fragment_my_archive_order_courier and passes its root to bind. bind finds five required child
 * views by id and stores them, with the root, in one object whose fields cannot be reassigned.
 * Nothing is looked up again after construction, so an id added to or removed from the layout must
 * be matched in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.CustomSwipeRefreshLayout;
import com.app.peshkariki.R;

public final class ArchiveOrderCourierBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, already typed as ConstraintLayout so callers need no
     * cast.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout content;

    public final RecyclerView recyclerView;

    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    public final TextView emptyText;

    public final TextView errorText;

    private ArchiveOrderCourierBinding(ConstraintLayout rootView, FrameLayout content,
                                       RecyclerView recyclerView, CustomSwipeRefreshLayout swipeRefreshLayout,
                                       TextView emptyText, TextView errorText) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ArchiveOrderCourierBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so when a break leaves this labeled block id still
        // holds the first view that was not found; later views are never searched. For example, if
        // content and recyclerView are found but swipeRefreshLayout is not, the exception names
        // swipeRefreshLayout and neither text view is looked up.
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textView_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.textView_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after every lookup has succeeded.
            return new ArchiveOrderCourierBinding((ConstraintLayout) rootView, content, recyclerView,
                    swipeRefreshLayout, emptyText, errorText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ArchiveOrderCourierBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which is what bind must receive; a non-null parent still supplies layout params.
        // Attaching is done by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_archive_order_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
