/*
 * Binds the duty page layout fr_item_duty_page, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the view tree, and bind looks up thirteen required children in a fixed order.
 * Those children are the apply button, back icon, inner content layout, date and time texts, a
 * progress bar, subway field, icon and list, and the toolbar and its title. If all are found, they
 * are stored with the root. The first missing id ends binding with a NullPointerException naming
 * it.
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

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DutyPageBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button applyButton;

    public final ImageView backIcon;

    /**
     * A second ConstraintLayout found under the root by the contentDuty id; it is a distinct view
     * from rootView.
     */
    public final ConstraintLayout contentLayout;

    public final TextView dateText;

    public final LinearLayout linearLayout;

    public final ProgressBar loadingIndicator;

    public final TextView startPointLabel;

    /**
     * A Material library TextInputLayout; the view with the subwayField id must be of that class,
     * or the typed lookup throws ClassCastException.
     */
    public final TextInputLayout subwayField;

    public final ImageView subwayIcon;

    public final RecyclerView subwayList;

    public final TextView timeText;

    /**
     * The AndroidX appcompat Toolbar, not the platform android.widget.Toolbar; the view with the
     * toolbar id must be the AndroidX class for the lookup's cast to succeed.
     */
    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    private DutyPageBinding2(ConstraintLayout rootView, Button applyButton, ImageView backIcon,
                             ConstraintLayout contentLayout, TextView dateText, LinearLayout linearLayout,
                             ProgressBar loadingIndicator, TextView startPointLabel,
                             TextInputLayout subwayField, ImageView subwayIcon, RecyclerView subwayList,
                             TextView timeText, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.linearLayout = linearLayout;
        this.loadingIndicator = loadingIndicator;
        this.startPointLabel = startPointLabel;
        this.subwayField = subwayField;
        this.subwayIcon = subwayIcon;
        this.subwayList = subwayList;
        this.timeText = timeText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DutyPageBinding2 bind(View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first null. id keeps the failing view's id for
        // the message. For example, if applyButton, backIcon and contentDuty are found but date is
        // not, the message names date and the last nine views are never searched.
        missingId: {
            id = R.id.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.contentDuty;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Looked up as a ProgressBar; the bind step only stores it and does not change its
            // visibility.
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.startPointSelectionLabel;
            TextView startPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (startPointLabel == null) {
                break missingId;
            }

            id = R.id.subwayField;
            TextInputLayout subwayField = ViewBindings.findChildViewById(rootView, id);
            if (subwayField == null) {
                break missingId;
            }

            id = R.id.subwayIcon;
            ImageView subwayIcon = ViewBindings.findChildViewById(rootView, id);
            if (subwayIcon == null) {
                break missingId;
            }

            id = R.id.subwayList;
            RecyclerView subwayList = ViewBindings.findChildViewById(rootView, id);
            if (subwayList == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The toolbar id is searched under this root only. The same id name in another layout,
            // such as the recovery screen, does not affect this lookup.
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

            // The root must be a ConstraintLayout. The argument order must match the constructor's
            // parameter order, because several neighbouring parameters share a type, such as the
            // TextViews and ImageViews, and swapping them would still compile.
            return new DutyPageBinding2((ConstraintLayout) rootView, applyButton, backIcon,
                    contentLayout, dateText, linearLayout, loadingIndicator, startPointLabel,
                    subwayField, subwayIcon, subwayList, timeText, toolbar, toolbarTitle);
        }
        // Runs only when a lookup broke out of the block; it converts the stored id to its
        // resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DutyPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // The layout is inflated unattached so that bind gets the layout's own root, then added to
        // parent only on request. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fr_item_duty_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
