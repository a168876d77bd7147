/*
 * Gives typed access to the date text and radio button of the item_new_order_day layout. inflate
 * builds the tree, and bind finds both children, casts the root to LinearLayout and throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemNewOrderDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    /**
     * Bound to R.id.radioButton. The view there must be a RadioButton or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RadioButton radioButton;

    private ItemNewOrderDayBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView date,
        @NonNull RadioButton radioButton
    ) {
        this.rootView = rootView;
        this.date = date;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewOrderDayBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here. id then names date if the first lookup failed, or radioButton
        // if the second did.
        missingId:
        {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // Reached only when both lookups returned views.
            return new ItemNewOrderDayBinding((LinearLayout) rootView, date, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNewOrderDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_order_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
