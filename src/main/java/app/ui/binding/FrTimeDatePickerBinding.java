/*
 * Binds the fr_time_date_picker layout, whose LinearLayout root holds a Toolbar, several title and
 * label TextViews, a close and an expand ImageView, a day RecyclerView, two Spinner dropdowns, a
 * divider View and an apply MaterialButton. inflate builds the tree and passes it to bind. bind
 * resolves all thirteen children one by one and constructs the binding only when none is missing,
 * throwing otherwise. The public final fields are set once in the private constructor and never
 * reassigned, so the references stay valid for as long as the view tree they came from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;

public final class FrTimeDatePickerBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the layout's root, so getRoot returns it without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView dateTimeSelectionTitle;

    @NonNull
    public final RecyclerView dayList;

    /**
     * Declared as a plain View, so bind accepts any view class found under that id.
     */
    @NonNull
    public final View dividerToolbar;

    /**
     * The binding only holds the Spinner references; it sets no adapter or selection on either
     * dropdown.
     */
    @NonNull
    public final Spinner endTimeDropdown;

    @NonNull
    public final ImageView expandDayListIcon;

    @NonNull
    public final TextView selectDayTitle;

    @NonNull
    public final Spinner startTimeDropdown;

    @NonNull
    public final TextView timeFromLabel;

    @NonNull
    public final TextView timeToLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private FrTimeDatePickerBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton applyButton, @NonNull ImageView closeIcon,
            @NonNull TextView dateTimeSelectionTitle, @NonNull RecyclerView dayList,
            @NonNull View dividerToolbar, @NonNull Spinner endTimeDropdown,
            @NonNull ImageView expandDayListIcon, @NonNull TextView selectDayTitle,
            @NonNull Spinner startTimeDropdown, @NonNull TextView timeFromLabel,
            @NonNull TextView timeToLabel, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.closeIcon = closeIcon;
        this.dateTimeSelectionTitle = dateTimeSelectionTitle;
        this.dayList = dayList;
        this.dividerToolbar = dividerToolbar;
        this.endTimeDropdown = endTimeDropdown;
        this.expandDayListIcon = expandDayListIcon;
        this.selectDayTitle = selectDayTitle;
        this.startTimeDropdown = startTimeDropdown;
        this.timeFromLabel = timeFromLabel;
        this.timeToLabel = timeToLabel;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so root is the layout's own root rather than parent;
        // attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fr_time_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrTimeDatePickerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Thirteen lookups run in the same order as the fields; the first that returns null jumps
        // to the throw below with id holding that view's id. If every view up to dayList is found
        // but dividerToolbar is not, id is R.id.dividerToolbar and the remaining eight lookups are
        // skipped.
        missingId: {
            id = R.id.applyButton;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.dateTimeSelectionTitle;
            TextView dateTimeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeSelectionTitle == null) {
                break missingId;
            }

            id = R.id.dayList;
            RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
            if (dayList == null) {
                break missingId;
            }

            id = R.id.dividerToolbar;
            View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dividerToolbar == null) {
                break missingId;
            }

            id = R.id.endTimeDropdown;
            Spinner endTimeDropdown = ViewBindings.findChildViewById(rootView, id);
            if (endTimeDropdown == null) {
                break missingId;
            }

            id = R.id.expandDayListIcon;
            ImageView expandDayListIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandDayListIcon == null) {
                break missingId;
            }

            id = R.id.selectDayTitle;
            TextView selectDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectDayTitle == null) {
                break missingId;
            }

            id = R.id.startTimeDropdown;
            Spinner startTimeDropdown = ViewBindings.findChildViewById(rootView, id);
            if (startTimeDropdown == null) {
                break missingId;
            }

            id = R.id.timeFromLabel;
            TextView timeFromLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeFromLabel == null) {
                break missingId;
            }

            id = R.id.timeToLabel;
            TextView timeToLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeToLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the appcompat Toolbar; if the view under R.id.toolbar is another class, the
            // implicit cast on this assignment throws ClassCastException instead of breaking out.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // All thirteen were found; the LinearLayout cast throws ClassCastException if the
            // layout's root is another type.
            return new FrTimeDatePickerBinding((LinearLayout) rootView, applyButton, closeIcon,
                    dateTimeSelectionTitle, dayList, dividerToolbar, endTimeDropdown, expandDayListIcon,
                    selectDayTitle, startTimeDropdown, timeFromLabel, timeToLabel, toolbar, toolbarTitle
                    );
        }
        // Names the first missing view by its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
