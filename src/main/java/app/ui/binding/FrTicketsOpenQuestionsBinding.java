/*
 * Binds the fr_tickets_open_questions layout, a ConstraintLayout root holding a RecyclerView rv
 * and a TextView tvEmpty. inflate creates the view tree and hands it to bind, which resolves both
 * children in order and throws if either is missing, so a returned instance never holds a null
 * reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FrTicketsOpenQuestionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvEmpty;

    private FrTicketsOpenQuestionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rv, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrTicketsOpenQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's own root; the addView below does the
        // attaching, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fr_tickets_open_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrTicketsOpenQuestionsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // If rv is missing, the block exits with id set to R.id.rv and tvEmpty is not searched. An
        // instance is returned only when both are found.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FrTicketsOpenQuestionsBinding((ConstraintLayout) rootView, rv, tvEmpty);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
