/*
 * Binds the item_talbenex_benefits_list layout, whose root is itself a RecyclerView, so there are
 * no child lookups and no missing-id path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.peshkariki.R;

import java.util.Objects;

public final class ItemTalbenexBenefitsListBinding implements ViewBinding {
    private final RecyclerView rootView;

    /**
     * Holds the same object as rootView; both exist so the list can be read by name or through
     * getRoot.
     */
    public final RecyclerView recyclerView;

    private ItemTalbenexBenefitsListBinding(RecyclerView rootView,
                                                  RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ItemTalbenexBenefitsListBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ItemTalbenexBenefitsListBinding((RecyclerView) rootView, recyclerView);
    }

    public static ItemTalbenexBenefitsListBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the RecyclerView root; with parent null
        // and attachToParent true, addView fails.
        View root = inflater.inflate(R.layout.item_talbenex_benefits_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
