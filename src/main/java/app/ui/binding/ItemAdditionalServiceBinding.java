/*
 * Gives typed access to the checkbox, image and two text views of the item_additional_service
 * layout, whose root is a LinearLayout. inflate builds the tree and hands its root to bind, which
 * finds the four children in order and throws on the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemAdditionalServiceBinding implements ViewBinding {
    /**
     * Cast in bind from the given view, so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed MaterialCheckBox, so the view under R.id.checkbox must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialCheckBox checkbox;

    /**
     * Bound to R.id.imageView_return.
     */
    @NonNull
    public final ImageView imageReturn;

    @NonNull
    public final TextView serviceName;

    @NonNull
    public final TextView servicePrice;

    private ItemAdditionalServiceBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialCheckBox checkbox,
        @NonNull ImageView imageReturn,
        @NonNull TextView serviceName,
        @NonNull TextView servicePrice
    ) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.imageReturn = imageReturn;
        this.serviceName = serviceName;
        this.servicePrice = servicePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdditionalServiceBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here to the throw, with id naming the view that was missing.
        missingId:
        {
            id = R.id.checkbox;
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.imageView_return;
            ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
            if (imageReturn == null) {
                break missingId;
            }

            id = R.id.serviceName;
            TextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.servicePrice;
            TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
            if (servicePrice == null) {
                break missingId;
            }

            return new ItemAdditionalServiceBinding(
                (LinearLayout) rootView,
                checkbox,
                imageReturn,
                serviceName,
                servicePrice
            );
        }
        // Example: if R.id.servicePrice is absent, three lookups succeed and the message names
        // servicePrice by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind receives the layout root. When attaching is requested,
        // the addView call below does it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_additional_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
