/*
 * Binds the client's active-order screen, fragment_my_active_order_client, to typed fields. Its
 * root is a CustomSwipeRefreshLayout. bind finds the error text and the RecyclerView by id beneath
 * that root, then reuses the root as the swipeRefreshLayout field. So getRoot and
 * swipeRefreshLayout return the same object, and only two ids can be reported missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.CustomSwipeRefreshLayout;
import com.app.peshkariki.R;

public final class MyActiveOrderClientBinding implements ViewBinding {
    private final CustomSwipeRefreshLayout rootView;

    public final TextView errorText;

    public final RecyclerView recyclerView;

    /**
     * Assigned the same object as rootView, so refresh state set through either reference is the
     * same.
     */
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    private MyActiveOrderClientBinding(CustomSwipeRefreshLayout rootView, TextView errorText,
                                       RecyclerView recyclerView, CustomSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public CustomSwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static MyActiveOrderClientBinding bind(View rootView) {
        int id;
        // errorText is searched first, so if both children are absent the message names errorText.
        // id is only reassigned right before each search, so it always matches the failing lookup.
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root view is the swipe refresh layout itself
            CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

            // The root is cast twice to CustomSwipeRefreshLayout, once here and once above, so a
            // layout with another root type throws ClassCastException at the first cast.
            return new MyActiveOrderClientBinding((CustomSwipeRefreshLayout) rootView, errorText,
                    recyclerView, swipeRefreshLayout);
        }
        // Reached only when a lookup broke out; getResourceName supplies the readable name of the
        // id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MyActiveOrderClientBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The refresh layout is inflated without attaching so that bind receives it directly; when
        // attachToParent is true, it is added to parent afterwards.
        View root = inflater.inflate(R.layout.fragment_my_active_order_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
