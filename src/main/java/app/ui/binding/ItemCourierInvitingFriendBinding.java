/*
 * Binds the item_courier_inviting_friend layout, a LinearLayoutCompat root with two TextViews,
 * amountOfOrders and name. inflate passes the fresh tree to bind, which finds both children and
 * returns the binding, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemCourierInvitingFriendBinding implements ViewBinding {
    /**
     * LinearLayoutCompat from appcompat, matching the layout root; getRoot returns it with that
     * type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView amountOfOrders;

    @NonNull
    public final TextView name;

    private ItemCourierInvitingFriendBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView amountOfOrders, @NonNull TextView name) {
        this.rootView = rootView;
        this.amountOfOrders = amountOfOrders;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourierInvitingFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent given with attachToParent false lets the root take layout params from it
        // without being added; a true flag adds it below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_courier_inviting_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourierInvitingFriendBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // amountOfOrders is checked before name, so if both are absent the message names
        // amountOfOrders only.
        missingId: {
            id = R.id.amountOfOrders;
            TextView amountOfOrders = ViewBindings.findChildViewById(rootView, id);
            if (amountOfOrders == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayoutCompat.
            return new ItemCourierInvitingFriendBinding((LinearLayoutCompat) rootView, amountOfOrders,
                    name);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
