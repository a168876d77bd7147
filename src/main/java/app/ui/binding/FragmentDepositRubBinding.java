/*
 * Binds the fragment_deposit_rub layout: a ConstraintLayout root with a ProgressBar, a
 * RecyclerView and a TextView. inflate creates the tree and passes it to bind. bind looks each
 * child up once and returns a binding only if all three exist; otherwise it throws with the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentDepositRubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBarBig;

    @NonNull
    public final RecyclerView recyclerViewBalance;

    @NonNull
    public final TextView textViewEmpty;

    private FragmentDepositRubBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBarBig, @NonNull RecyclerView recyclerViewBalance,
            @NonNull TextView textViewEmpty) {
        this.rootView = rootView;
        this.progressBarBig = progressBarBig;
        this.recyclerViewBalance = recyclerViewBalance;
        this.textViewEmpty = textViewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositRubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so root is the layout's own root; a
        // true flag then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_deposit_rub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositRubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Lookups run progressBarBig, recyclerViewBalance, then textView_empty. A null result
        // stops at that view, so the message names only the first missing one even if later ones
        // are absent too.
        missingId: {
            id = R.id.progressBarBig;
            ProgressBar progressBarBig = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBig == null) {
                break missingId;
            }

            id = R.id.recyclerViewBalance;
            RecyclerView recyclerViewBalance = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBalance == null) {
                break missingId;
            }

            // The resource id is textView_empty while the field is textViewEmpty; bind is where
            // one maps to the other.
            id = R.id.textView_empty;
            TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmpty == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException
            // is thrown.
            return new FragmentDepositRubBinding((ConstraintLayout) rootView, progressBarBig,
                    recyclerViewBalance, textViewEmpty);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
