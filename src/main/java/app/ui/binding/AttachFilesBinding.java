/*
 * Holds typed references to the views of the fragment_attach_files layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind finds all nine child
 * views by ID and gives them, with the root, to the private constructor. bind is the only caller
 * of that constructor, so every instance has every field set. If any view cannot be found, bind
 * throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class AttachFilesBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. bind casts the incoming view to
     * LinearLayout, so the layout's root element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCamera;

    @NonNull
    public final ConstraintLayout clFile;

    @NonNull
    public final ImageView imageCamera;

    @NonNull
    public final ImageView imageFile;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionCamera;

    @NonNull
    public final TextView tvDescriptionFile;

    @NonNull
    public final TextView tvTitle;

    private AttachFilesBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCamera,
            @NonNull ConstraintLayout clFile,
            @NonNull ImageView imageCamera,
            @NonNull ImageView imageFile,
            @NonNull LinearLayout llDescription,
            @NonNull TextView tvDescription,
            @NonNull TextView tvDescriptionCamera,
            @NonNull TextView tvDescriptionFile,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clCamera = clCamera;
        this.clFile = clFile;
        this.imageCamera = imageCamera;
        this.imageFile = imageFile;
        this.llDescription = llDescription;
        this.tvDescription = tvDescription;
        this.tvDescriptionCamera = tvDescriptionCamera;
        this.tvDescriptionFile = tvDescriptionFile;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachFilesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached. parent is still passed so the root's layout
        // parameters are built for that parent's type; with a null parent those parameters are not
        // applied. Attaching is then done by hand with addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_attach_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachFilesBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup fails, it still holds the ID that was not
        // found, so the code after the labelled block can name it.
        int id;
        missingId:
        {
            id = R.id.clCamera;
            // findChildViewById returns the type of the variable it is assigned to. A view of
            // another class under this ID therefore fails here with a ClassCastException rather
            // than yielding null.
            ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
            if (clCamera == null) {
                break missingId;
            }

            id = R.id.clFile;
            ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
            if (clFile == null) {
                break missingId;
            }

            id = R.id.imageCamera;
            ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
            if (imageCamera == null) {
                break missingId;
            }

            id = R.id.imageFile;
            ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
            if (imageFile == null) {
                break missingId;
            }

            // The llDescription field is filled from the view whose ID is lld, so the field name
            // and the resource ID differ.
            id = R.id.lld;
            LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDescription == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDescriptionCamera;
            TextView tvDescriptionCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionCamera == null) {
                break missingId;
            }

            id = R.id.tvDescriptionFile;
            TextView tvDescriptionFile = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionFile == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new AttachFilesBinding((LinearLayout) rootView, clCamera, clFile, imageCamera,
                    imageFile, llDescription, tvDescription, tvDescriptionCamera, tvDescriptionFile,
                    tvTitle);
        }
        // Reached only through a break. For example, if clCamera is found but clFile is not, id
        // still equals R.id.clFile, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
