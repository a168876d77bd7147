/*
 * Binds the item_new_order_shipment_weight layout, a LinearLayout root holding a RadioButton and a
 * weightLabel TextView. Construction runs through inflate into bind. bind resolves both children
 * and throws a NullPointerException naming the first missing id.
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

public final class ItemNewOrderShipmentWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only holds the RadioButton; it sets no checked state on it.
     */
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView weightLabel;

    private ItemNewOrderShipmentWeightBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton radioButton, @NonNull TextView weightLabel) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.weightLabel = weightLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewOrderShipmentWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's own root; attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_order_shipment_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewOrderShipmentWeightBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // radioButton is checked first: if it is missing, id stays R.id.radioButton and
        // weightLabel is not searched, even if it exists.
        missingId: {
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.weightLabel;
            TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
            if (weightLabel == null) {
                break missingId;
            }

            // Both views found; the cast throws ClassCastException unless the layout's root is a
            // LinearLayout.
            return new ItemNewOrderShipmentWeightBinding((LinearLayout) rootView, radioButton, weightLabel
                    );
        }
        // Reports the first missing view by its full resource name rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
