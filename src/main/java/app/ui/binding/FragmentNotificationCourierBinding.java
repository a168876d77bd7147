/*
 * Gives typed access to the back icon, tab layout, toolbar, title, the text view under
 * R.id.tv_empty and the ViewPager2 of the fragment_notification_courier_fns layout. inflate builds
 * the tree and passes its root to bind. bind finds six children in order, throws on the first
 * missing id and requires the root to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.peshkariki.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNotificationCourierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.imageView_back.
     */
    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to R.id.toolbar_title.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Bound to R.id.tv_empty.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * Bound to R.id.vpNotification; bind only finds it and sets no adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentNotificationCourierBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imageBack,
        @NonNull TabLayout tabLayout,
        @NonNull Toolbar toolbar,
        @NonNull TextView toolbarTitle,
        @NonNull TextView emptyText,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationCourierBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first one that returns null breaks out with id naming
        // it, and the remaining lookups are not attempted.
        missingId:
        {
            id = R.id.imageView_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.vpNotification;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views.
            return new FragmentNotificationCourierBinding(
                (ConstraintLayout) rootView,
                imageBack,
                tabLayout,
                toolbar,
                toolbarTitle,
                emptyText,
                viewPager
            );
        }
        // Example: without R.id.vpNotification, the first five lookups succeed and the sixth
        // breaks. The message then includes the resource name for vpNotification.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentNotificationCourierBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_notification_courier_fns with attachToRoot false, so the returned view
        // is that layout's root rather than parent.
        View root = inflater.inflate(R.layout.fragment_notification_courier_fns, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
