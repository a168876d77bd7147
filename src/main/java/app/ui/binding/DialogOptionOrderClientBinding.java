/*
 * Gives typed access to the close icon and the nine text options of the dialog_option_order_client
 * layout. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and throws on the first one it cannot find. An instance is
 * created only after bind has found every view, so its final fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class DialogOptionOrderClientBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageClose;

    /**
     * Each text option field is bound to the id made of textView_ plus its own name, here
     * R.id.textView_addBlackList.
     */
    @NonNull
    public final TextView addBlackList;

    @NonNull
    public final TextView addWhiteList;

    @NonNull
    public final TextView cancelOrder;

    @NonNull
    public final TextView change;

    @NonNull
    public final TextView courierTookProduct;

    @NonNull
    public final TextView rateCourier;

    @NonNull
    public final TextView removeBlackList;

    @NonNull
    public final TextView removeWhiteList;

    @NonNull
    public final TextView writeTicket;

    private DialogOptionOrderClientBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imageClose,
        @NonNull TextView addBlackList,
        @NonNull TextView addWhiteList,
        @NonNull TextView cancelOrder,
        @NonNull TextView change,
        @NonNull TextView courierTookProduct,
        @NonNull TextView rateCourier,
        @NonNull TextView removeBlackList,
        @NonNull TextView removeWhiteList,
        @NonNull TextView writeTicket
    ) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.addBlackList = addBlackList;
        this.addWhiteList = addWhiteList;
        this.cancelOrder = cancelOrder;
        this.change = change;
        this.courierTookProduct = courierTookProduct;
        this.rateCourier = rateCourier;
        this.removeBlackList = removeBlackList;
        this.removeWhiteList = removeWhiteList;
        this.writeTicket = writeTicket;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The argument must be the root of this layout's tree and a ConstraintLayout. A root of any
     * other class fails with ClassCastException at the final cast, after every lookup has
     * succeeded.
     */
    @NonNull
    public static DialogOptionOrderClientBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the id of the view that
        // was missing.
        int id;
        // A failed lookup breaks out of this labeled block, which skips the return and reaches the
        // throw below. Lookups stop at the first miss, so only one missing id is reported per
        // call.
        missingId:
        {
            id = R.id.imageClose;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id.
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.textView_addBlackList;
            TextView addBlackList = ViewBindings.findChildViewById(rootView, id);
            if (addBlackList == null) {
                break missingId;
            }

            id = R.id.textView_addWhiteList;
            TextView addWhiteList = ViewBindings.findChildViewById(rootView, id);
            if (addWhiteList == null) {
                break missingId;
            }

            id = R.id.textView_cancelOrder;
            TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrder == null) {
                break missingId;
            }

            id = R.id.textView_change;
            TextView change = ViewBindings.findChildViewById(rootView, id);
            if (change == null) {
                break missingId;
            }

            id = R.id.textView_courierTookProduct;
            TextView courierTookProduct = ViewBindings.findChildViewById(rootView, id);
            if (courierTookProduct == null) {
                break missingId;
            }

            id = R.id.textView_rateCourier;
            TextView rateCourier = ViewBindings.findChildViewById(rootView, id);
            if (rateCourier == null) {
                break missingId;
            }

            id = R.id.textView_removeBlackList;
            TextView removeBlackList = ViewBindings.findChildViewById(rootView, id);
            if (removeBlackList == null) {
                break missingId;
            }

            id = R.id.textView_removeWhiteList;
            TextView removeWhiteList = ViewBindings.findChildViewById(rootView, id);
            if (removeWhiteList == null) {
                break missingId;
            }

            id = R.id.textView_writeTicket;
            TextView writeTicket = ViewBindings.findChildViewById(rootView, id);
            if (writeTicket == null) {
                break missingId;
            }

            return new DialogOptionOrderClientBinding(
                (ConstraintLayout) rootView,
                imageClose,
                addBlackList,
                addWhiteList,
                cancelOrder,
                change,
                courierTookProduct,
                rateCourier,
                removeBlackList,
                removeWhiteList,
                writeTicket
            );
        }
        // Example: with textView_change absent, the first four lookups succeed and the fifth
        // breaks with id equal to R.id.textView_change. getResourceName turns that id into the
        // full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and nothing
     * is attached.
     */
    @NonNull
    public static DialogOptionOrderClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionOrderClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root, which is
        // what bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.dialog_option_order_client, parent, false);
        // Attachment is done here by hand. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
