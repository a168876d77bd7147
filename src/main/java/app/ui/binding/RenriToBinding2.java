/*
 * Holds typed references to the nine views of the item_courier_rating layout, under a
 * LinearLayoutCompat root. inflate creates the tree and forwards it to bind. bind resolves each
 * view by ID and builds the binding through the private constructor. If any ID has no view under
 * the root, bind throws instead, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RenriToBinding2 implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. bind casts to LinearLayoutCompat, so
     * the layout root must be that class or a subclass.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout courierCard;

    @NonNull
    public final ShapeableImageView courierPhoto;

    @NonNull
    public final TextView renriToPlace;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView orderCount;

    @NonNull
    public final TextView profit;

    @NonNull
    public final TextView rating;

    /**
     * Typed as plain View, so any view class under this ID is accepted. Only View methods are
     * available on it without a further cast.
     */
    @NonNull
    public final View ratingBackground;

    /**
     * Also a plain View. Like ratingBackground, it passes the lookup whatever its concrete class
     * is.
     */
    @NonNull
    public final View vipIndicator;

    private RenriToBinding2(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout courierCard,
            @NonNull ShapeableImageView courierPhoto,
            @NonNull TextView renriToPlace,
            @NonNull TextView name,
            @NonNull TextView orderCount,
            @NonNull TextView profit,
            @NonNull TextView rating,
            @NonNull View ratingBackground,
            @NonNull View vipIndicator) {
        this.rootView = rootView;
        this.courierCard = courierCard;
        this.courierPhoto = courierPhoto;
        this.renriToPlace = renriToPlace;
        this.name = name;
        this.orderCount = orderCount;
        this.profit = profit;
        this.rating = rating;
        this.ratingBackground = ratingBackground;
        this.vipIndicator = vipIndicator;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RenriToBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached, with parent giving the root its layout parameters.
        // With attachToParent false, the returned root is not yet in parent. With true, addView
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_courier_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenriToBinding2 bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and skips the return. id holds the identifier
        // being searched at that moment, which the code after the block turns into a name.
        missingId:
        {
            id = R.id.courierCard;
            ConstraintLayout courierCard = ViewBindings.findChildViewById(rootView, id);
            if (courierCard == null) {
                break missingId;
            }

            id = R.id.courierPhoto;
            ShapeableImageView courierPhoto = ViewBindings.findChildViewById(rootView, id);
            if (courierPhoto == null) {
                break missingId;
            }

            // Both the field and the ID use the name renriToPlace.
            id = R.id.renriToPlace;
            TextView renriToPlace = ViewBindings.findChildViewById(rootView, id);
            if (renriToPlace == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.orderCount;
            TextView orderCount = ViewBindings.findChildViewById(rootView, id);
            if (orderCount == null) {
                break missingId;
            }

            id = R.id.profit;
            TextView profit = ViewBindings.findChildViewById(rootView, id);
            if (profit == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.ratingBackground;
            View ratingBackground = ViewBindings.findChildViewById(rootView, id);
            if (ratingBackground == null) {
                break missingId;
            }

            id = R.id.vipIndicator;
            View vipIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vipIndicator == null) {
                break missingId;
            }

            // All nine lookups succeeded when control reaches this line.
            return new RenriToBinding2((LinearLayoutCompat) rootView, courierCard,
                    courierPhoto, renriToPlace, name, orderCount, profit, rating,
                    ratingBackground, vipIndicator);
        }
        // For example, if courierCard and courierPhoto exist but renriToPlace does not, id equals
        // R.id.renriToPlace here. The message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
