/*
 * Binds the fragment_map_cluster_view layout, whose views are placed directly inside a parent the
 * caller supplies, so that parent becomes the binding's root. The binding exposes a LinearLayout
 * group and a pin-count TextView, both found by id in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

import java.util.Objects;

public final class MapClusterViewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container bind receives.
     */
    @NonNull private final View rootView;
    @NonNull public final LinearLayout layoutGroup;
    @NonNull public final TextView pinsCountText;

    private MapClusterViewBinding(@NonNull View rootView, @NonNull LinearLayout layoutGroup, @NonNull TextView pinsCountText) {
        this.rootView = rootView;
        this.layoutGroup = layoutGroup;
        this.pinsCountText = pinsCountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MapClusterViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the layout's views have no root of their own to live in; a
        // null parent fails here with the message parent.
        Objects.requireNonNull(parent, "parent");
        // The layout's views are attached straight to parent, which then serves as the root.
        inflater.inflate(R.layout.fragment_map_cluster_view, parent);
        // bind receives parent, so getRoot afterwards returns that same parent.
        return bind(parent);
    }

    @NonNull
    public static MapClusterViewBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.layoutGroup;
            LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroup != null) {
                id = R.id.textPinsCount;
                TextView textPinsCount = ViewBindings.findChildViewById(rootView, id);
                if (textPinsCount != null) {
                    return new MapClusterViewBinding(rootView, layoutGroup, textPinsCount);
                }
            }
            // Leaves the block when either lookup has failed, with id still set to that lookup for
            // the message below.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
