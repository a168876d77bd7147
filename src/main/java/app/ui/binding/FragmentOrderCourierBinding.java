/*
 * Binds the fragment_order_courier layout, a LinearLayout root with twenty-two named children.
 * They are two CardViews, two ConstraintLayouts, a ProgressBar, three ImageViews, two
 * RecyclerViews, a NestedScrollView, the app's CustomSwipeRefreshLayout, an appcompat Toolbar and
 * nine TextViews. inflate builds the tree and hands it to bind, which resolves the children in
 * field order, each with its own null check. It builds the binding only once every one is found,
 * reaching views nested at any depth below the root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.CustomSwipeRefreshLayout;
import com.app.peshkariki.R;

public final class FragmentOrderCourierBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the layout root; getRoot returns this outer view, not the
     * nested scroll view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardViewPriceDetails;

    @NonNull
    public final CardView cardViewTextHeaderOrder;

    @NonNull
    public final ConstraintLayout clFinishCash;

    @NonNull
    public final ConstraintLayout clSendInCome;

    /**
     * A ProgressBar; the binding sets no progress or visibility on it.
     */
    @NonNull
    public final ProgressBar delayTimer;

    @NonNull
    public final TextView delayTimerText;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView imageViewSetting;

    @NonNull
    public final RecyclerView recyclerViewOrder;

    @NonNull
    public final RecyclerView recyclerViewPhotos;

    /**
     * The NestedScrollView is a child found by id, not the root.
     */
    @NonNull
    public final NestedScrollView rootNS;

    @NonNull
    public final TextView sendInCome;

    @NonNull
    public final TextView sendInComeComment;

    /**
     * Typed as the app's own CustomSwipeRefreshLayout class, so the view under
     * R.id.swipeRefreshLayout must be of that class or a subclass.
     */
    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textViewCashInfo;

    @NonNull
    public final TextView textViewFinishCash;

    @NonNull
    public final TextView textViewHeadOrder;

    @NonNull
    public final TextView timerInformationDescription;

    @NonNull
    public final TextView timerTime;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Argument order must match the call at the end of bind exactly. Many parameters share a type,
     * so a swapped pair of TextViews would still compile and bind the wrong view.
     */
    private FragmentOrderCourierBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardViewPriceDetails, @NonNull CardView cardViewTextHeaderOrder,
            @NonNull ConstraintLayout clFinishCash, @NonNull ConstraintLayout clSendInCome,
            @NonNull ProgressBar delayTimer, @NonNull TextView delayTimerText,
            @NonNull ImageView imageView5, @NonNull ImageView imageViewBack,
            @NonNull ImageView imageViewSetting, @NonNull RecyclerView recyclerViewOrder,
            @NonNull RecyclerView recyclerViewPhotos, @NonNull NestedScrollView rootNS,
            @NonNull TextView sendInCome, @NonNull TextView sendInComeComment,
            @NonNull CustomSwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView textViewCashInfo, @NonNull TextView textViewFinishCash,
            @NonNull TextView textViewHeadOrder, @NonNull TextView timerInformationDescription,
            @NonNull TextView timerTime, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.cardViewPriceDetails = cardViewPriceDetails;
        this.cardViewTextHeaderOrder = cardViewTextHeaderOrder;
        this.clFinishCash = clFinishCash;
        this.clSendInCome = clSendInCome;
        this.delayTimer = delayTimer;
        this.delayTimerText = delayTimerText;
        this.imageView5 = imageView5;
        this.imageViewBack = imageViewBack;
        this.imageViewSetting = imageViewSetting;
        this.recyclerViewOrder = recyclerViewOrder;
        this.recyclerViewPhotos = recyclerViewPhotos;
        this.rootNS = rootNS;
        this.sendInCome = sendInCome;
        this.sendInComeComment = sendInComeComment;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewCashInfo = textViewCashInfo;
        this.textViewFinishCash = textViewFinishCash;
        this.textViewHeadOrder = textViewHeadOrder;
        this.timerInformationDescription = timerInformationDescription;
        this.timerTime = timerTime;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so root is the layout's own root; a true flag adds it
        // to parent below, which then must be non-null.
        View root = inflater.inflate(R.layout.fragment_order_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderCourierBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Twenty-two lookups run in field order, and the first null result jumps to the throw with
        // id naming that view. If rootNS were missing, the eleven lookups before it have already
        // succeeded, id is R.id.rootNS and the ten after it never run.
        missingId: {
            // Resource ids mix underscore and camel case: cardView_price_details becomes field
            // cardViewPriceDetails, and imageView_back and imageView_setting below map the same
            // way.
            id = R.id.cardView_price_details;
            CardView cardViewPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPriceDetails == null) {
                break missingId;
            }

            id = R.id.cardViewTextHeaderOrder;
            CardView cardViewTextHeaderOrder = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTextHeaderOrder == null) {
                break missingId;
            }

            id = R.id.clFinishCash;
            ConstraintLayout clFinishCash = ViewBindings.findChildViewById(rootView, id);
            if (clFinishCash == null) {
                break missingId;
            }

            id = R.id.clSendInCome;
            ConstraintLayout clSendInCome = ViewBindings.findChildViewById(rootView, id);
            if (clSendInCome == null) {
                break missingId;
            }

            id = R.id.delayTimer;
            ProgressBar delayTimer = ViewBindings.findChildViewById(rootView, id);
            if (delayTimer == null) {
                break missingId;
            }

            id = R.id.delayTimerText;
            TextView delayTimerText = ViewBindings.findChildViewById(rootView, id);
            if (delayTimerText == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView_back;
            ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.imageView_setting;
            ImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSetting == null) {
                break missingId;
            }

            id = R.id.recyclerViewOrder;
            RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOrder == null) {
                break missingId;
            }

            id = R.id.recyclerViewPhotos;
            RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhotos == null) {
                break missingId;
            }

            id = R.id.rootNS;
            NestedScrollView rootNS = ViewBindings.findChildViewById(rootView, id);
            if (rootNS == null) {
                break missingId;
            }

            id = R.id.sendInCome;
            TextView sendInCome = ViewBindings.findChildViewById(rootView, id);
            if (sendInCome == null) {
                break missingId;
            }

            id = R.id.sendInComeComment;
            TextView sendInComeComment = ViewBindings.findChildViewById(rootView, id);
            if (sendInComeComment == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // If the view under this id is of another class, the implicit cast on this assignment
            // throws ClassCastException rather than breaking out of the block.
            CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textViewCashInfo;
            TextView textViewCashInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewCashInfo == null) {
                break missingId;
            }

            id = R.id.textViewFinishCash;
            TextView textViewFinishCash = ViewBindings.findChildViewById(rootView, id);
            if (textViewFinishCash == null) {
                break missingId;
            }

            id = R.id.textViewHeadOrder;
            TextView textViewHeadOrder = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeadOrder == null) {
                break missingId;
            }

            id = R.id.timerInformationDescription;
            TextView timerInformationDescription = ViewBindings.findChildViewById(rootView, id);
            if (timerInformationDescription == null) {
                break missingId;
            }

            id = R.id.timerTime;
            TextView timerTime = ViewBindings.findChildViewById(rootView, id);
            if (timerTime == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the cast requires the layout
            // root to be a LinearLayout.
            return new FragmentOrderCourierBinding((LinearLayout) rootView, cardViewPriceDetails,
                    cardViewTextHeaderOrder, clFinishCash, clSendInCome, delayTimer, delayTimerText,
                    imageView5, imageViewBack, imageViewSetting, recyclerViewOrder, recyclerViewPhotos,
                    rootNS, sendInCome, sendInComeComment, swipeRefreshLayout, textViewCashInfo,
                    textViewFinishCash, textViewHeadOrder, timerInformationDescription, timerTime,
                    toolbar, toolbarTitle);
        }
        // Names only the first missing view, by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
