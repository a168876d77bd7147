/*
 * Binds the fragment_profile_customer_edit layout, a LinearLayout root with twenty-one required
 * views: nine LinearLayouts whose ids start with ll, nine TextViews whose ids start with editText,
 * a Toolbar, a toolbar title TextView and a back ImageView. inflate builds the layout and hands it
 * to bind. bind resolves every id in a fixed sequence before the private constructor runs, so
 * callers never see a partly filled binding. When an id cannot be found, the sequence stops there
 * and a NullPointerException carries its resource name. Layout and text fields are paired by name,
 * such as bikLayout and bikText, but nothing here ties a pair together beyond both being found in
 * the same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

@SuppressWarnings("checkstyle:LineLength") public final class ProfileCustomerEditBinding implements ViewBinding
{
    /**
     * Kept private; getRoot returns it typed as LinearLayout, which the cast in bind guarantees.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Each ll row is found independently of its text field; bind does not check that a text view
     * sits inside its row.
     */
    public final LinearLayout addressLayout;
    public final LinearLayout bikLayout;
    public final LinearLayout companyLayout;
    public final LinearLayout directorLayout;
    public final LinearLayout innLayout;
    /**
     * The row uses the korCash spelling while the matching text field is corCashText; they come
     * from the ids llKorCash and editTextCorCash.
     */
    public final LinearLayout korCashLayout;
    public final LinearLayout kppLayout;
    public final LinearLayout ogrnLayout;
    public final LinearLayout rasCashLayout;
    /**
     * Found by id toolbar; this binding does not install it as an action bar.
     */
    public final Toolbar toolbar;

    /**
     * The nine editText fields and the toolbar title are typed as TextView, so a view with one of
     * these ids that is not a TextView makes bind throw ClassCastException.
     */
    public final TextView addressText;
    public final TextView bikText;
    public final TextView companyText;
    public final TextView corCashText;
    public final TextView toolbarTitle;
    public final TextView innText;
    public final TextView kppText;
    public final TextView ogrnText;
    public final TextView rasCashText;
    public final TextView directorText;
    /**
     * Filled from id frProfileCustomerImageViewBack.
     */
    public final ImageView backImage;

    /**
     * Twenty-one view parameters, most of them sharing the LinearLayout or TextView type, are
     * matched by position. bind passes them in exactly this order, so a reordering not mirrored
     * there would compile and silently swap views, for instance kppText and innText.
     */
    private ProfileCustomerEditBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout addressLayout,
        @NonNull LinearLayout bikLayout,
        @NonNull LinearLayout companyLayout,
        @NonNull LinearLayout directorLayout,
        @NonNull LinearLayout innLayout,
        @NonNull LinearLayout korCashLayout,
        @NonNull LinearLayout kppLayout,
        @NonNull LinearLayout ogrnLayout,
        @NonNull LinearLayout rasCashLayout,
        @NonNull Toolbar toolbar,
        @NonNull TextView addressText,
        @NonNull TextView bikText,
        @NonNull TextView companyText,
        @NonNull TextView corCashText,
        @NonNull TextView toolbarTitle,
        @NonNull TextView innText,
        @NonNull TextView kppText,
        @NonNull TextView ogrnText,
        @NonNull TextView rasCashText,
        @NonNull TextView directorText,
        @NonNull ImageView backImage
        )
    {
        // Plain assignments; since all fields are final, a binding stays tied to one view tree,
        // and a new tree needs a new bind call.
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.bikLayout = bikLayout;
        this.companyLayout = companyLayout;
        this.directorLayout = directorLayout;
        this.innLayout = innLayout;
        this.korCashLayout = korCashLayout;
        this.kppLayout = kppLayout;
        this.ogrnLayout = ogrnLayout;
        this.rasCashLayout = rasCashLayout;
        this.toolbar = toolbar;
        this.addressText = addressText;
        this.bikText = bikText;
        this.companyText = companyText;
        this.corCashText = corCashText;
        this.toolbarTitle = toolbarTitle;
        this.innText = innText;
        this.kppText = kppText;
        this.ogrnText = ogrnText;
        this.rasCashText = rasCashText;
        this.directorText = directorText;
        this.backImage = backImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        // Returns the LinearLayout given to bind; on the inflate path that is the newly inflated
        // layout rather than parent.
        return this.rootView;
    }

    @NonNull
    public static ProfileCustomerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the inflater uses parent only to create the root's layout
        // params; adding the root to parent happens in the next step if requested.
        View root = inflater.inflate(R.layout.fragment_profile_customer_edit, parent, false);
        // parent is declared Nullable, yet with attachToParent true it is used directly, so a null
        // parent then throws NullPointerException at addView.
        if (attachToParent)
        {
            parent.addView(root);
        }
        // bind works on root, the inflated layout, and not on parent.
        return bind(root);
    }

    @NonNull
    public static ProfileCustomerEditBinding bind(@NonNull View rootView)
    {
        // Holds the id currently being looked up. Each failed null check skips the remaining
        // nested blocks and reaches the end of the labeled block with this id still set, so the
        // throw at the end names the first view not found.
        int id;
        missingId:
        {
            // The nine editText ids are looked up first, then the back image, the nine ll rows,
            // the toolbar and its title; if both editTextBik and llBik were absent, the error
            // would name editTextBik.
            id = R.id.editTextAddress;
            // findChildViewById searches the descendants of rootView and returns null rather than
            // throwing when no view matches, and that null drives each check.
            TextView editTextAddress = ViewBindings.findChildViewById(rootView, id);
            if (editTextAddress != null)
            {
                id = R.id.editTextBik;
                TextView editTextBik = ViewBindings.findChildViewById(rootView, id);
                if (editTextBik != null)
                {
                    id = R.id.editTextCompany;
                    TextView editTextCompany = ViewBindings.findChildViewById(rootView, id);
                    if (editTextCompany != null)
                    {
                        id = R.id.editTextCorCash;
                        TextView editTextCorCash = ViewBindings.findChildViewById(rootView, id);
                        if (editTextCorCash != null)
                        {
                            id = R.id.editTextDirector;
                            TextView editTextDirector = ViewBindings.findChildViewById(rootView, id);
                            if (editTextDirector != null)
                            {
                                id = R.id.editTextInn;
                                TextView editTextInn = ViewBindings.findChildViewById(rootView, id);
                                if (editTextInn != null)
                                {
                                    id = R.id.editTextKpp;
                                    TextView editTextKpp = ViewBindings.findChildViewById(rootView, id);
                                    if (editTextKpp != null)
                                    {
                                        id = R.id.editTextOgrn;
                                        TextView editTextOgrn = ViewBindings.findChildViewById(rootView, id);
                                        if (editTextOgrn != null)
                                        {
                                            id = R.id.editTextRasCash;
                                            TextView editTextRasCash = ViewBindings.findChildViewById(rootView, id);
                                            if (editTextRasCash != null)
                                            {
                                                // Stored in backImage; the id name and the field
                                                // name differ.
                                                id = R.id.frProfileCustomerImageViewBack;
                                                ImageView backImage = ViewBindings.findChildViewById(rootView, id);
                                                if (backImage != null)
                                                {
                                                    id = R.id.llAddress;
                                                    LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (addressLayout != null)
                                                    {
                                                        id = R.id.llBik;
                                                        LinearLayout bikLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (bikLayout != null)
                                                        {
                                                            id = R.id.llCompany;
                                                            LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (companyLayout != null)
                                                            {
                                                                id = R.id.llDirector;
                                                                LinearLayout directorLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (directorLayout != null)
                                                                {
                                                                    id = R.id.llInn;
                                                                    LinearLayout innLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (innLayout != null)
                                                                    {
                                                                        id = R.id.llKorCash;
                                                                        LinearLayout korCashLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (korCashLayout != null)
                                                                        {
                                                                            id = R.id.llKpp;
                                                                            // The last three rows keep their id-based local
                                                                            // names here and are passed on as kppLayout,
                                                                            // ogrnLayout and rasCashLayout.
                                                                            LinearLayout llKpp = ViewBindings.findChildViewById(rootView, id);
                                                                            if (llKpp != null)
                                                                            {
                                                                                id = R.id.llOgrn;
                                                                                LinearLayout llOgrn = ViewBindings.findChildViewById(rootView, id);
                                                                                if (llOgrn != null)
                                                                                {
                                                                                    id = R.id.llRasCash;
                                                                                    LinearLayout llRasCash = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llRasCash != null)
                                                                                    {
                                                                                        id = R.id.toolbar;
                                                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toolbar != null)
                                                                                        {
                                                                                            // Passed to the constructor as toolbarTitle.
                                                                                            id = R.id.tvToolbarTitle;
                                                                                            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvToolbarTitle != null)
                                                                                            {
                                                                                                // Requires the layout root to be a LinearLayout; any
                                                                                                // other root type throws ClassCastException at this
                                                                                                // cast.
                                                                                                return new ProfileCustomerEditBinding(
                                                                                                    (LinearLayout)rootView,
                                                                                                    addressLayout,
                                                                                                    bikLayout,
                                                                                                    companyLayout,
                                                                                                    directorLayout,
                                                                                                    innLayout,
                                                                                                    korCashLayout,
                                                                                                    llKpp,
                                                                                                    llOgrn,
                                                                                                    llRasCash,
                                                                                                    toolbar,
                                                                                                    editTextAddress,
                                                                                                    editTextBik,
                                                                                                    editTextCompany,
                                                                                                    editTextCorCash,
                                                                                                    tvToolbarTitle,
                                                                                                    editTextInn,
                                                                                                    editTextKpp,
                                                                                                    editTextOgrn,
                                                                                                    editTextRasCash,
                                                                                                    editTextDirector,
                                                                                                    backImage
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the stored int into the full resource name, so the message ends in
        // something like id/llInn when that row is absent, rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
