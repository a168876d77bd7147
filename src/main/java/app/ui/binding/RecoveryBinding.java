/*
 * Binds the recovery screen, fragment_recovery, whose root is a LinearLayout, to typed fields.
 * inflate creates the view tree, and bind looks up eleven required children in a fixed order. They
 * include the login button, back image, email and phone layouts and inputs, the reset container,
 * subtitle, toolbar and two texts. All of them are stored with the root. Any missing id halts
 * binding with a NullPointerException that names that id, and callers only read the public fields
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class RecoveryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton loginButton;

    public final ImageView backImage;

    /**
     * The email layout and emailInput are separate views found by separate ids. Each must exist
     * even if the screen shows only one of email or phone.
     */
    public final LinearLayout emailLayout;

    public final LinearLayout phoneLayout;

    public final LinearLayout recoveryResetLayout;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final TextView subtitle;

    /**
     * The AndroidX appcompat Toolbar; the view with the toolbar id must be that class or the typed
     * lookup throws ClassCastException.
     */
    public final Toolbar toolbar;

    public final TextView loginText;

    public final TextView toolbarTitle;

    private RecoveryBinding(LinearLayout rootView, AppCompatButton loginButton, ImageView backImage,
                            LinearLayout emailLayout, LinearLayout phoneLayout,
                            LinearLayout recoveryResetLayout, EditText emailInput,
                            EditText phoneInput, TextView subtitle, Toolbar toolbar,
                            TextView loginText, TextView toolbarTitle) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.backImage = backImage;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.recoveryResetLayout = recoveryResetLayout;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.loginText = loginText;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecoveryBinding bind(View rootView) {
        int id;
        // The labeled block turns every null into a jump to the throw, with id naming the view
        // that failed. For example, if the first four views are found but recoveryReset is
        // missing, the message names recoveryReset and reg_email onward is never searched.
        missingId: {
            id = R.id.button_login;
            AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.imageView_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.recoveryReset;
            LinearLayout recoveryResetLayout = ViewBindings.findChildViewById(rootView, id);
            if (recoveryResetLayout == null) {
                break missingId;
            }

            // The reg_email and reg_phone ids are the EditText inputs; they are looked up after
            // their enclosing ll_email and ll_phone layouts, so a missing layout is reported
            // before a missing input.
            id = R.id.reg_email;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.reg_phone;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            // The last lookup, so this title is reported missing only when all ten earlier views
            // were found.
            id = R.id.tvToolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The constructor takes several LinearLayouts and
            // TextViews next to each other, so the argument order must match its parameter order
            // or the fields will silently point at the wrong views.
            return new RecoveryBinding((LinearLayout) rootView, loginButton, backImage, emailLayout,
                    phoneLayout, recoveryResetLayout, emailInput, phoneInput, subtitle, toolbar,
                    loginText, toolbarTitle);
        }
        // getResourceName maps the id that was last set to its resource name, which gives the
        // exception a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecoveryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot false returns the LinearLayout root for bind. When attachToParent is true,
        // addView attaches it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_recovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
