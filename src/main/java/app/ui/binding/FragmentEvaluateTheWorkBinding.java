/*
 * Binds the fragment_evaluate_the_work layout: a LinearLayout root with an AppCompatButton, a
 * message TextView, an ImageView, a RatingBar, a Material TextInputLayout and a plain View.
 * Creation flows from inflate to bind, which resolves the six children in order. It builds the
 * binding only when all are present and otherwise throws, naming the first absent id. The binding
 * holds references only and reads or changes no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEvaluateTheWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton buttonFinish;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Holds the TextInputLayout container rather than the text field inside it.
     */
    @NonNull
    public final TextInputLayout tlReason;

    /**
     * Declared as a plain View, so any view class under R.id.view is accepted.
     */
    @NonNull
    public final View view;

    private FragmentEvaluateTheWorkBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton buttonFinish, @NonNull TextView messageText,
            @NonNull ImageView photo, @NonNull RatingBar ratingBar,
            @NonNull TextInputLayout tlReason, @NonNull View view) {
        this.rootView = rootView;
        this.buttonFinish = buttonFinish;
        this.messageText = messageText;
        this.photo = photo;
        this.ratingBar = ratingBar;
        this.tlReason = tlReason;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluateTheWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's own root; with attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_evaluate_the_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluateTheWorkBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // If button_finish, messageText and photo resolve but ratingBar does not, id is
        // R.id.ratingBar, the block exits, and tl_reason and view are never searched.
        missingId: {
            id = R.id.button_finish;
            AppCompatButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
            if (buttonFinish == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // Resource id tl_reason maps to field tlReason; only the naming form differs.
            id = R.id.tl_reason;
            TextInputLayout tlReason = ViewBindings.findChildViewById(rootView, id);
            if (tlReason == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only with all six views found; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentEvaluateTheWorkBinding((LinearLayout) rootView, buttonFinish, messageText,
                    photo, ratingBar, tlReason, view);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
