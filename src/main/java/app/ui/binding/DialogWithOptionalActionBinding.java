/*
 * Binds the dialog_with_optional_action layout to typed references: a ConstraintLayout root
 * holding an action TextView, a close ImageView and two error TextViews. Callers either inflate
 * the layout through an inflate overload or pass an already inflated root to bind. Both paths end
 * in bind, which looks up each child once and throws if any is absent, so any instance it returns
 * holds all four children.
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

public final class DialogWithOptionalActionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView errorLabel;

    @NonNull
    public final TextView errorText;

    private DialogWithOptionalActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionButton, @NonNull ImageView closeIcon,
            @NonNull TextView errorLabel, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.errorLabel = errorLabel;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithOptionalActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater builds no layout params for the root from the XML,
        // and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithOptionalActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the returned view is the layout's own root
        // rather than parent. Parent is still passed so the root's layout attributes become params
        // for it. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_with_optional_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithOptionalActionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Lookups run in declared order, and the first missing view breaks out of this block with
        // id still naming it. For example, if actionButton and closeIcon are found but errorLabel
        // is not, id is R.id.errorLabel and errorText is never looked up.
        missingId: {
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.errorLabel;
            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new DialogWithOptionalActionBinding((ConstraintLayout) rootView, actionButton,
                    closeIcon, errorLabel, errorText);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
