/*
 * Wraps the fragment_avatar layout so its eleven required views are reached through typed final
 * fields instead of repeated lookups. Callers get an instance from inflate, which builds the
 * layout and can add it to a parent, or from bind, which takes a tree that is already inflated;
 * both paths end in bind. bind resolves every view before it builds the object, so a returned
 * binding holds no absent view. A failed lookup instead ends in a NullPointerException that names
 * the absent id, and the root must be a LinearLayout because bind casts to it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("checkstyle:LineLength") public final class AvatarFragmentBinding implements ViewBinding
{
    /**
     * Kept private and handed out only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    public final ImageView backImage;
    public final AppCompatButton avatarNext;
    public final ShapeableImageView avatar;
    public final AppCompatButton avatarTakePhoto;
    public final TextView infoText;
    public final ProgressBar progressBar;
    public final ImageView selfieImage;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Holds the view with id textView15, while subtitleText holds textView14; the pairing comes
     * from the argument order in bind.
     */
    public final TextView captionText;
    @NonNull public final TextView subtitleText;

    /**
     * Only bind calls this, after all eleven lookups have succeeded, and the arguments are matched
     * by position rather than by id.
     */
    private AvatarFragmentBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView backImage,
        @NonNull AppCompatButton avatarNext,
        @NonNull ShapeableImageView avatar,
        @NonNull AppCompatButton avatarTakePhoto,
        @NonNull TextView infoText,
        @NonNull ProgressBar progressBar,
        @NonNull ImageView selfieImage,
        @NonNull Toolbar toolbar,
        @NonNull TextView toolbarTitle,
        @NonNull TextView captionText,
        @NonNull TextView subtitleText
        )
    {
        this.rootView = rootView;
        this.backImage = backImage;
        this.avatarNext = avatarNext;
        this.avatar = avatar;
        this.avatarTakePhoto = avatarTakePhoto;
        this.infoText = infoText;
        this.progressBar = progressBar;
        this.selfieImage = selfieImage;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        // Returns the view given to bind; on the inflate path that is the newly inflated layout,
        // not parent.
        return this.rootView;
    }

    @NonNull
    public static AvatarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent is passed while attachToRoot is false so that the inflater can build the root's
        // layout params from the parent's type; attaching is left to the next step.
        View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarFragmentBinding bind(@NonNull View rootView)
    {
        // Holds the id of the lookup in progress; when any lookup returns null, control leaves the
        // nested ifs at the end of the labeled block, and this value is what the error reports.
        int id;
        missingId:
        {
            id = R.id.avatar;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id; the result is cast to the declared type, so a view of another type fails
            // with ClassCastException.
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null)
            {
                id = R.id.avatarNext;
                AppCompatButton avatarNext = ViewBindings.findChildViewById(rootView, id);
                if (avatarNext != null)
                {
                    id = R.id.avatarTakePhoto;
                    AppCompatButton avatarTakePhoto = ViewBindings.findChildViewById(rootView, id);
                    if (avatarTakePhoto != null)
                    {
                        id = R.id.imageView_back;
                        ImageView backImage = ViewBindings.findChildViewById(rootView, id);
                        if (backImage != null)
                        {
                            id = R.id.imageView_selfie;
                            ImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
                            if (selfieImage != null)
                            {
                                id = R.id.progressBar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null)
                                {
                                    // textView14 is stored in subtitleText and textView15 in
                                    // captionText; see the constructor call below.
                                    id = R.id.textView14;
                                    TextView textView14 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView14 != null)
                                    {
                                        id = R.id.textView15;
                                        TextView textView15 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView15 != null)
                                        {
                                            id = R.id.textViewInfo;
                                            TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                            if (infoText != null)
                                            {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null)
                                                {
                                                    id = R.id.toolbar_title;
                                                    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbarTitle != null)
                                                    {
                                                        // Assumes that the layout root is a LinearLayout;
                                                        // any other root type throws ClassCastException
                                                        // here.
                                                        return new AvatarFragmentBinding(
                                                            (LinearLayout)rootView,
                                                            backImage,
                                                            avatarNext,
                                                            avatar,
                                                            avatarTakePhoto,
                                                            infoText,
                                                            progressBar,
                                                            selfieImage,
                                                            toolbar,
                                                            toolbarTitle,
                                                            textView15,
                                                            textView14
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

        // Reached only after a failed lookup; getResourceName turns the stored int into its full
        // resource name, so an absent toolbar would give a name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
