/*
 * Gives typed access to the single text view of the list_item_order_pay_method layout. inflate
 * builds the tree, and bind finds R.id.name, casts the root to LinearLayout and throws if that
 * view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ListItemOrderPayMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.name.
     */
    @NonNull
    public final TextView name;

    private ListItemOrderPayMethodBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView name
    ) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOrderPayMethodBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break here always reports R.id.name in the message.
        missingId:
        {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ListItemOrderPayMethodBinding((LinearLayout) rootView, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind gets the layout root. parent must be non-null if
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_order_pay_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
