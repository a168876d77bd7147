/*
 * Gives typed access to eighteen views of the dialog_order_details layout, among them a map view,
 * an order list, a progress bar, a take-order button and several cards. inflate builds the tree
 * and hands its root to bind. bind resolves the children one at a time and stops with an exception
 * at the first id it cannot find. The constructor only stores what bind passes in, so an instance
 * exists only when all eighteen children were found and the root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.yandex.mapkit.mapview.MapView;

public final class DialogOrderDetailsBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; a root of any other class fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.additionalInfo; here the field name does not follow the id.
     */
    @NonNull
    public final CardView cardAdditionalInfo;

    @NonNull
    public final TextView additionalInfoText;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final AppCompatButton buttonTakeOrder;

    /**
     * Bound to R.id.cardView_map.
     */
    @NonNull
    public final CardView cardMap;

    /**
     * Bound to R.id.cardView_price_details.
     */
    @NonNull
    public final CardView cardPriceDetails;

    /**
     * Bound to R.id.clFinishCash. finishCashText, from R.id.textView_finishcash, is a separate
     * field.
     */
    @NonNull
    public final ConstraintLayout finishCashLayout;

    @NonNull
    public final ImageView imageTrans;

    @NonNull
    public final ImageView imageView5;

    /**
     * Bound to R.id.ivComment.
     */
    @NonNull
    public final ImageView commentIcon;

    /**
     * Bound to R.id.mapview; bind only looks this view up and does nothing else with it.
     */
    @NonNull
    public final MapView mapView;

    /**
     * Bound to R.id.orderComment; orderContentLayout below comes from R.id.orderContent.
     */
    @NonNull
    public final LinearLayout orderCommentLayout;

    @NonNull
    public final LinearLayout orderContentLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to R.id.recyclerView_order.
     */
    @NonNull
    public final RecyclerView recyclerViewOrder;

    /**
     * Bound to R.id.rootNS, a scroll container found beneath the root, not the root itself.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final TextView finishCashText;

    @NonNull
    public final TextView titleIdOrder;

    /**
     * Parameters are positional, and several share a type: three ImageViews, three CardViews,
     * three TextViews and two LinearLayouts. The argument list in bind must keep this exact order,
     * because a swap between same-typed views still compiles but binds the wrong view to a field.
     */
    private DialogOrderDetailsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CardView cardAdditionalInfo,
        @NonNull TextView additionalInfoText,
        @NonNull ImageView buttonClose,
        @NonNull AppCompatButton buttonTakeOrder,
        @NonNull CardView cardMap,
        @NonNull CardView cardPriceDetails,
        @NonNull ConstraintLayout finishCashLayout,
        @NonNull ImageView imageTrans,
        @NonNull ImageView imageView5,
        @NonNull ImageView commentIcon,
        @NonNull MapView mapView,
        @NonNull LinearLayout orderCommentLayout,
        @NonNull LinearLayout orderContentLayout,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerViewOrder,
        @NonNull NestedScrollView rootScrollView,
        @NonNull TextView finishCashText,
        @NonNull TextView titleIdOrder
    ) {
        this.rootView = rootView;
        this.cardAdditionalInfo = cardAdditionalInfo;
        this.additionalInfoText = additionalInfoText;
        this.buttonClose = buttonClose;
        this.buttonTakeOrder = buttonTakeOrder;
        this.cardMap = cardMap;
        this.cardPriceDetails = cardPriceDetails;
        this.finishCashLayout = finishCashLayout;
        this.imageTrans = imageTrans;
        this.imageView5 = imageView5;
        this.commentIcon = commentIcon;
        this.mapView = mapView;
        this.orderCommentLayout = orderCommentLayout;
        this.orderContentLayout = orderContentLayout;
        this.progressBar = progressBar;
        this.recyclerViewOrder = recyclerViewOrder;
        this.rootScrollView = rootScrollView;
        this.finishCashText = finishCashText;
        this.titleIdOrder = titleIdOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every lookup must succeed for a binding to be returned; no view in this binding is optional.
     */
    @NonNull
    public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for all eighteen null checks. Each break falls
        // through to the throw below with id still naming the failed lookup.
        missingId:
        {
            id = R.id.additionalInfo;
            CardView cardAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardAdditionalInfo == null) {
                break missingId;
            }

            id = R.id.additionalInfoText;
            TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoText == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonTakeOrder;
            // Typed AppCompatButton, so the view under R.id.buttonTakeOrder must be that class or
            // a subclass. Otherwise the implicit cast on assignment throws ClassCastException
            // rather than producing the missing-view message.
            AppCompatButton buttonTakeOrder = ViewBindings.findChildViewById(rootView, id);
            if (buttonTakeOrder == null) {
                break missingId;
            }

            id = R.id.cardView_map;
            CardView cardMap = ViewBindings.findChildViewById(rootView, id);
            if (cardMap == null) {
                break missingId;
            }

            id = R.id.cardView_price_details;
            CardView cardPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardPriceDetails == null) {
                break missingId;
            }

            id = R.id.clFinishCash;
            ConstraintLayout finishCashLayout = ViewBindings.findChildViewById(rootView, id);
            if (finishCashLayout == null) {
                break missingId;
            }

            id = R.id.imageTrans;
            ImageView imageTrans = ViewBindings.findChildViewById(rootView, id);
            if (imageTrans == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.mapview;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.orderComment;
            LinearLayout orderCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderCommentLayout == null) {
                break missingId;
            }

            id = R.id.orderContent;
            LinearLayout orderContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderContentLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView_order;
            RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOrder == null) {
                break missingId;
            }

            id = R.id.rootNS;
            NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.textView_finishcash;
            TextView finishCashText = ViewBindings.findChildViewById(rootView, id);
            if (finishCashText == null) {
                break missingId;
            }

            id = R.id.titleIdOrder;
            TextView titleIdOrder = ViewBindings.findChildViewById(rootView, id);
            if (titleIdOrder == null) {
                break missingId;
            }

            // Argument order here mirrors the constructor's parameter list.
            return new DialogOrderDetailsBinding(
                (ConstraintLayout) rootView,
                cardAdditionalInfo,
                additionalInfoText,
                buttonClose,
                buttonTakeOrder,
                cardMap,
                cardPriceDetails,
                finishCashLayout,
                imageTrans,
                imageView5,
                commentIcon,
                mapView,
                orderCommentLayout,
                orderContentLayout,
                progressBar,
                recyclerViewOrder,
                rootScrollView,
                finishCashText,
                titleIdOrder
            );
        }
        // Example: if R.id.clFinishCash is missing, the first six lookups succeed and the seventh
        // breaks. Later views such as the map are never looked up, and the message names
        // clFinishCash through its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only inflate overload here, so callers pass parent explicitly, or null when there is
     * none. A non-null parent supplies the root's layout parameters.
     */
    @NonNull
    public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
