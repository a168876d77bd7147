/*
 * Holds typed references to the views of the fr_client_promo_code layout: buttons, a toolbar, text
 * views, images, a progress bar and three ConstraintLayout containers, all under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind looks up every view by ID in a fixed
 * order. It either returns a complete binding through the private constructor or throws an
 * exception naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ClientPromoCodeBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. bind casts the incoming view to
     * LinearLayout, so any other root class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPromoCode;

    /**
     * Typed as AppCompatButton, unlike btnPromoCode, which is a plain Button. The view under
     * btn_share must be that class or a subclass, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnShare;

    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ConstraintLayout clErrorText;

    @NonNull
    public final ConstraintLayout clProgressBar;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView ivMetro;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout has to use
     * the compatible widget for the assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolbarTitle;

    private ClientPromoCodeBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnPromoCode,
            @NonNull AppCompatButton btnShare,
            @NonNull ConstraintLayout clData,
            @NonNull ConstraintLayout clErrorText,
            @NonNull ConstraintLayout clProgressBar,
            @NonNull ImageView imageViewBack,
            @NonNull ImageView ivMetro,
            @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.btnPromoCode = btnPromoCode;
        this.btnShare = btnShare;
        this.clData = clData;
        this.clErrorText = clErrorText;
        this.clProgressBar = clProgressBar;
        this.imageViewBack = imageViewBack;
        this.ivMetro = ivMetro;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientPromoCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, using parent only to build the root's layout
        // parameters. addView then attaches it when requested, and that call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fr_client_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientPromoCodeBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block and skips the return. The lookups run in field
        // order, so if several views are absent, only the first one in this order is reported.
        missingId:
        {
            id = R.id.btn_promo_code;
            Button btnPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (btnPromoCode == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cl_data;
            ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
            if (clData == null) {
                break missingId;
            }

            id = R.id.cl_error_text;
            ConstraintLayout clErrorText = ViewBindings.findChildViewById(rootView, id);
            if (clErrorText == null) {
                break missingId;
            }

            id = R.id.cl_progress_bar;
            ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (clProgressBar == null) {
                break missingId;
            }

            // Each field is tied to its ID by an explicit R.id constant, and the ID names use
            // mixed spellings, such as imageView_back against tvToolbarTitle. If an ID is renamed
            // in the layout, its constant disappears and the matching line stops compiling.
            id = R.id.imageView_back;
            ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.iv_metro;
            ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
            if (ivMetro == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The thirteen arguments follow the constructor's parameter order, and every one is
            // non-null at this point.
            return new ClientPromoCodeBinding((LinearLayout) rootView, btnPromoCode, btnShare,
                    clData, clErrorText, clProgressBar, imageViewBack, ivMetro, progressBar,
                    toolbar, tvError, tvTitle, tvToolbarTitle);
        }
        // For example, if every view up to toolbar is found but toolbar is absent, id was set to
        // R.id.toolbar just before the failed lookup. getResourceName then turns it into the full
        // resource name through the root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
