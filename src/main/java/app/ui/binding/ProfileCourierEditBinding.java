/*
 * Holds typed references to seventeen views of the fragment_profile_courier_edit layout, whose
 * root is a ConstraintLayout rather than a LinearLayout. The views include six TextInputLayout
 * fields, several LinearLayout rows, a scroll container, a progress bar, a switch, and a
 * ConstraintLayout used under the toolbar ID. inflate creates the view tree and passes it to bind.
 * bind checks every ID in field order and then calls the private constructor. The first view not
 * found ends the search with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileCourierEditBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A TextInputLayout, like the five tl fields. Each wraps its own edit field, which is reached
     * through the wrapper rather than bound separately.
     */
    @NonNull
    public final TextInputLayout changePassword;

    @NonNull
    public final ScrollView contentScrollView;

    @NonNull
    public final ImageView frCourierEditImageViewBack;

    @NonNull
    public final LinearLayout llCard;

    @NonNull
    public final LinearLayout llCommission;

    @NonNull
    public final LinearLayout llNavigationChoice;

    @NonNull
    public final LinearLayout llNotificationNew;

    @NonNull
    public final LinearLayout llSettingsTalbeNex;

    @NonNull
    public final ProgressBar progressBarGetUser;

    /**
     * This is the Material Components switch class. A SwitchCompat or platform Switch under this
     * ID is not a SwitchMaterial, so the assignment in bind would throw a ClassCastException.
     */
    @NonNull
    public final SwitchMaterial switchCommission;

    @NonNull
    public final TextInputLayout tlCity;

    @NonNull
    public final TextInputLayout tlEmail;

    @NonNull
    public final TextInputLayout tlFio;

    @NonNull
    public final TextInputLayout tlPhone;

    @NonNull
    public final TextInputLayout tlSite;

    /**
     * Typed as ConstraintLayout, not as a Toolbar widget. The view under R.id.toolbar in this
     * layout must be a ConstraintLayout or a subclass.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    private ProfileCourierEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout changePassword,
            @NonNull ScrollView contentScrollView,
            @NonNull ImageView frCourierEditImageViewBack,
            @NonNull LinearLayout llCard,
            @NonNull LinearLayout llCommission,
            @NonNull LinearLayout llNavigationChoice,
            @NonNull LinearLayout llNotificationNew,
            @NonNull LinearLayout llSettingsTalbeNex,
            @NonNull ProgressBar progressBarGetUser,
            @NonNull SwitchMaterial switchCommission,
            @NonNull TextInputLayout tlCity,
            @NonNull TextInputLayout tlEmail,
            @NonNull TextInputLayout tlFio,
            @NonNull TextInputLayout tlPhone,
            @NonNull TextInputLayout tlSite,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.changePassword = changePassword;
        this.contentScrollView = contentScrollView;
        this.frCourierEditImageViewBack = frCourierEditImageViewBack;
        this.llCard = llCard;
        this.llCommission = llCommission;
        this.llNavigationChoice = llNavigationChoice;
        this.llNotificationNew = llNotificationNew;
        this.llSettingsTalbeNex = llSettingsTalbeNex;
        this.progressBarGetUser = progressBarGetUser;
        this.switchCommission = switchCommission;
        this.tlCity = tlCity;
        this.tlEmail = tlEmail;
        this.tlFio = tlFio;
        this.tlPhone = tlPhone;
        this.tlSite = tlSite;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCourierEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached, with parent used only to build its layout parameters.
        // When attachToParent is true, addView attaches it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_courier_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCourierEditBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break from this block leaves it at the
        // identifier that failed. The statements after the block rely on that to build the
        // message.
        missingId:
        {
            id = R.id.changePassword;
            TextInputLayout changePassword = ViewBindings.findChildViewById(rootView, id);
            if (changePassword == null) {
                break missingId;
            }

            id = R.id.contentScrollView;
            ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }

            id = R.id.frCourierEditImageViewBack;
            ImageView frCourierEditImageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (frCourierEditImageViewBack == null) {
                break missingId;
            }

            id = R.id.llCard;
            LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
            if (llCard == null) {
                break missingId;
            }

            id = R.id.llCommission;
            LinearLayout llCommission = ViewBindings.findChildViewById(rootView, id);
            if (llCommission == null) {
                break missingId;
            }

            id = R.id.llNavigationChoice;
            LinearLayout llNavigationChoice = ViewBindings.findChildViewById(rootView, id);
            if (llNavigationChoice == null) {
                break missingId;
            }

            id = R.id.llNotificationNew;
            LinearLayout llNotificationNew = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationNew == null) {
                break missingId;
            }

            // Both the field and the R.id constant use the spelling llSettingsTalbeNex, so the two
            // have to change together.
            id = R.id.llSettingsTalbeNex;
            LinearLayout llSettingsTalbeNex = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsTalbeNex == null) {
                break missingId;
            }

            id = R.id.progressBarGetUser;
            ProgressBar progressBarGetUser = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGetUser == null) {
                break missingId;
            }

            id = R.id.switchCommission;
            SwitchMaterial switchCommission = ViewBindings.findChildViewById(rootView, id);
            if (switchCommission == null) {
                break missingId;
            }

            id = R.id.tlCity;
            TextInputLayout tlCity = ViewBindings.findChildViewById(rootView, id);
            if (tlCity == null) {
                break missingId;
            }

            id = R.id.tlEmail;
            TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
            if (tlEmail == null) {
                break missingId;
            }

            // The tlFio field is filled from the ID spelled tlFIO, so the field name and the
            // resource ID differ in case.
            id = R.id.tlFIO;
            TextInputLayout tlFio = ViewBindings.findChildViewById(rootView, id);
            if (tlFio == null) {
                break missingId;
            }

            id = R.id.tlPhone;
            TextInputLayout tlPhone = ViewBindings.findChildViewById(rootView, id);
            if (tlPhone == null) {
                break missingId;
            }

            id = R.id.tlSite;
            TextInputLayout tlSite = ViewBindings.findChildViewById(rootView, id);
            if (tlSite == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views. The arguments follow the
            // constructor's parameter order.
            return new ProfileCourierEditBinding((ConstraintLayout) rootView, changePassword,
                    contentScrollView, frCourierEditImageViewBack, llCard, llCommission,
                    llNavigationChoice, llNotificationNew, llSettingsTalbeNex,
                    progressBarGetUser, switchCommission, tlCity, tlEmail, tlFio, tlPhone, tlSite,
                    toolbar, tvToolbarTitle);
        }
        // For example, if tlEmail is absent but every earlier view exists, id equals R.id.tlEmail
        // here. The thrown message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
