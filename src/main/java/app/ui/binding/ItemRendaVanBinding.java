/*
 * Binds one list item built from the item_duty_route layout to typed fields. inflate creates the
 * item's view tree and bind finds six required children: an earnings text, two images, and the
 * address, metro name and time texts. They are kept together with the ConstraintLayout root. Once
 * built, the binding only holds references, and callers set content through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemRendaVanBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView earningSum;

    public final ImageView imageView;

    /**
     * Found by the iv_metro_color id; the view must be an ImageView or the typed lookup fails with
     * ClassCastException.
     */
    public final ImageView metroColorIcon;

    public final TextView addressText;

    public final TextView metroNameText;

    public final TextView timeText;

    private ItemRendaVanBinding(ConstraintLayout rootView, TextView earningSum,
                                 ImageView imageView, ImageView metroColorIcon, TextView addressText,
                                 TextView metroNameText, TextView timeText) {
        this.rootView = rootView;
        this.earningSum = earningSum;
        this.imageView = imageView;
        this.metroColorIcon = metroColorIcon;
        this.addressText = addressText;
        this.metroNameText = metroNameText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRendaVanBinding bind(View rootView) {
        int id;
        // Every lookup breaks out of this block on null, so id still holds the first missing view
        // when the throw runs. For example, if earningSum, imageView and iv_metro_color are found
        // but tv_address is missing, the message names tv_address and the last two views are
        // skipped.
        missingId: {
            id = R.id.earningSum;
            TextView earningSum = ViewBindings.findChildViewById(rootView, id);
            if (earningSum == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_metro_color;
            ImageView metroColorIcon = ViewBindings.findChildViewById(rootView, id);
            if (metroColorIcon == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_metro_name;
            TextView metroNameText = ViewBindings.findChildViewById(rootView, id);
            if (metroNameText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // only after all six lookups pass.
            return new ItemRendaVanBinding((ConstraintLayout) rootView, earningSum, imageView,
                    metroColorIcon, addressText, metroNameText, timeText);
        }
        // getResourceName maps the remembered id to its resource name so the exception says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRendaVanBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself, which bind needs.
        // Leaving attachToParent false lets the caller attach the item later, and adding the view
        // itself is left to code outside this class.
        View root = inflater.inflate(R.layout.item_duty_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
